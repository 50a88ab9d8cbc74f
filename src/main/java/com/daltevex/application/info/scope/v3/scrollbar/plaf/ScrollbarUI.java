package com.daltevex.application.info.scope.v3.scrollbar.plaf;

import javax.swing.plaf.ComponentUI;

/**
 * The look of a list scroll bar.
 */
public abstract class ScrollbarUI extends ComponentUI {
}
