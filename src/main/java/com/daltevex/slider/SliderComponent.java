package com.daltevex.slider;

import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * A range slider on screen: a track with a thumb at each end of the range and the range between
 * them. The first thumb marks the upper end and the second the lower end. The bounds are kept in
 * the same rectangles, so a rectangle got on a press can be compared with == while dragging.
 */
public abstract class SliderComponent extends JComponent {

    /**
     * The upper end's thumb, the same Rectangle object on every call.
     */
    public abstract Rectangle getFirstThumbBounds();

    /**
     * The lower end's thumb, kept in one Rectangle likewise.
     */
    public abstract Rectangle getSecondThumbBounds();

    /**
     * The part between the thumbs, kept in one Rectangle like them.
     */
    public abstract Rectangle getRangeBounds();

    /**
     * SwingConstants.HORIZONTAL or SwingConstants.VERTICAL.
     */
    public abstract int getOrientation();

    /**
     * The length of the track between the thumbs, over which the range moves through the whole
     * span of the bounds.
     */
    public abstract int getTrackLength();
}
