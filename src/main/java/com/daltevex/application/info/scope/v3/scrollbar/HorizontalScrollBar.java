package com.daltevex.application.info.scope.v3.scrollbar;

import javax.swing.JScrollBar;

/**
 * A scroll bar that runs along the bottom of a list view.
 */
public class HorizontalScrollBar extends JScrollBar {

    public HorizontalScrollBar() {
        // JScrollBar starts at value 0, extent 10, and a range of 0 to 100 until setValues.
        super(HORIZONTAL);
    }
}
