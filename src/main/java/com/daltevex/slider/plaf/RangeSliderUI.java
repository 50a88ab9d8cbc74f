package com.daltevex.slider.plaf;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The look of a range slider; the slider gives the bounds of its thumbs and range to paint.
 */
public abstract class RangeSliderUI extends ComponentUI {

    /**
     * The slider's minimum, room for its thumbs; the layout stretches it along the track.
     */
    @Override
    public Dimension getPreferredSize(JComponent c) {
        // Returns the minimum size, so setting the minimum also sets the preferred size.
        return c.getMinimumSize();
    }
}
