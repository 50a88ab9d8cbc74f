package com.daltevex.application.info.scope.v3.scrollbar;

import javax.swing.JComponent;

/**
 * A scroll bar that runs down the right side of a list view.
 */
public abstract class VerticalScrollBar extends JComponent {
}
