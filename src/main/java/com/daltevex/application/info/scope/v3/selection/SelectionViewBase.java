/*
 * Abstract JXStatusBar base for SelectionView that declares no members of its own.
 */
package com.daltevex.application.info.scope.v3.selection;

import org.jdesktop.swingx.JXStatusBar;

public abstract class SelectionViewBase
    extends JXStatusBar {
}
