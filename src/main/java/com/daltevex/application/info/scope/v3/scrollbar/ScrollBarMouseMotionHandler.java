package com.daltevex.application.info.scope.v3.scrollbar;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ScrollBarMouseMotionHandler extends MouseMotionAdapter {
    final ListScrollBar scrollBar;
    final ScrollRangeModel model;

    ScrollBarMouseMotionHandler(ListScrollBar scrollBar, ScrollRangeModel model) {
        this.scrollBar = scrollBar;
        this.model = model;
    }

    /**
     * Dragging the thumb moves the value to where the thumb's top now lies, keeping the point
     * where it was grabbed under the pointer.
     */
    @Override
    public void mouseDragged(MouseEvent e) {
        // A reference comparison that holds only while the press landed on the thumb. Drags begun
        // on the buttons or track do nothing here.
        if (scrollBar.pressedRect == scrollBar.thumbRect) {
            // Grabbed 5 pixels below the thumb's top, a pointer at y=105 asks valueAt for y=100.
            model.setValue(scrollBar.owner, scrollBar.valueAt(new Point(e.getX(), e.getY() - scrollBar.dragOffset)));
        }
    }
}
