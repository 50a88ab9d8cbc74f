package com.daltevex.application.info.scope.v3.slider.plaf;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The look of a slider view: its background and range; the view paints its rows and thumbs over
 * them.
 */
public abstract class SliderViewUI extends ComponentUI {

    /**
     * The view's minimum, room for its thumbs; the layout stretches it along the track.
     */
    @Override
    public Dimension getPreferredSize(JComponent c) {
        // Whatever minimum the view reports also becomes its preferred size.
        return c.getMinimumSize();
    }
}
