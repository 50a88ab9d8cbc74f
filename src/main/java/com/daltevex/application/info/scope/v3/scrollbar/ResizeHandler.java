/*
 * On each resize, rereads the bar's size, lays out the buttons before the thumb (whose position
 * depends on the button rectangles), then repaints.
 */
package com.daltevex.application.info.scope.v3.scrollbar;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeHandler extends ComponentAdapter {
    final ListScrollBar scrollBar;

    ResizeHandler(ListScrollBar scrollBar) {
        this.scrollBar = scrollBar;
    }

    @Override
    public void componentResized(ComponentEvent event) {
        scrollBar.updateSize();
        scrollBar.layoutButtons();
        scrollBar.layoutThumb();
        scrollBar.repaint();
    }
}
