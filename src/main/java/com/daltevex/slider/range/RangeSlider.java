package com.daltevex.slider.range;

import com.daltevex.slider.SliderComponent;
import com.daltevex.slider.model.RangeSliderModel;
import com.daltevex.slider.plaf.RangeSliderUI;

import java.awt.Rectangle;

import javax.swing.SwingConstants;

/**
 * A range slider over a range slider model. Each thumb is a square as broad as the slider; the
 * lower thumb sits before the track and the upper one after it, at the positions of the range's
 * ends, and the range fills the gap between them. A vertical slider has its maximum at the top.
 * Its look comes from a {@link RangeSliderUI}, set by the subclass's updateUI.
 */
public class RangeSlider extends SliderComponent {

    private final RangeSliderModel model;
    private final int orientation;
    /**
     * The same rectangles are reused. Each getter lays them out again and returns the live object,
     * which the next getter call overwrites.
     */
    private final Rectangle upperThumb = new Rectangle();
    private final Rectangle lowerThumb = new Rectangle();
    private final Rectangle range = new Rectangle();
    private RangeSliderRenderer renderer;
    private boolean dragging = false;

    public RangeSlider(RangeSliderModel model, int orientation) {
        this.model = model;
        this.orientation = orientation;
        model.addListener(new SliderRepaintListener(this));
        addMouseListener(new DragStateListener(this));
        // Runs last, so a look installed here finds the model, the orientation and the listeners
        // already set.
        updateUI();
    }

    public void setSliderUI(RangeSliderUI ui) {
        super.setUI(ui);
    }

    public RangeSliderModel getModel() {
        return model;
    }

    public int getOrientation() {
        return orientation;
    }

    public Rectangle getFirstThumbBounds() {
        // Laid out on every call, so the bounds follow the current size and range.
        layoutThumbs();
        return upperThumb;
    }

    public Rectangle getSecondThumbBounds() {
        layoutThumbs();
        return lowerThumb;
    }

    public Rectangle getRangeBounds() {
        layoutThumbs();
        return range;
    }

    public int getTrackLength() {
        // Each thumb is a square one breadth long outside the track, so the track is the length
        // less two breadths, and never negative. Example: 200 by 20 horizontal gives 160.
        return Math.max(0, getLength() - 2 * getBreadth());
    }

    /**
     * True from a press on the range until the release.
     */
    public boolean isDragging() {
        return dragging;
    }

    void setDragging(boolean dragging) {
        if (this.dragging != dragging) {
            this.dragging = dragging;
            repaint();
        }
    }

    /**
     * The range is always shown.
     */
    public boolean isRangeVisible() {
        return true;
    }

    /**
     * The renderer of the range; none is set, so the look paints it.
     */
    public RangeSliderRenderer getRenderer() {
        return renderer;
    }

    private boolean isVertical() {
        return orientation == SwingConstants.VERTICAL;
    }

    private int getLength() {
        return isVertical() ? getHeight() : getWidth();
    }

    private int getBreadth() {
        return isVertical() ? getWidth() : getHeight();
    }

    /**
     * The offset of a value along the track from the minimum's end; with bounds of no width the
     * lower end sits at 0 and the upper end at the track's length.
     */
    private int toTrack(double value, boolean upper) {
        final double span = model.getMax() - model.getMin();
        // A zero span would divide by zero, so the ends are pinned to the ends of the track
        // instead.
        if (span == 0) {
            return upper ? getTrackLength() : 0;
        }
        // Example: track 160, bounds 0 to 100, value 25 gives 40. With inverted bounds the span is
        // negative, but min still maps to 0 and max to the track's length.
        return (int) Math.round(getTrackLength() * (value - model.getMin()) / span);
    }

    private void layoutThumbs() {
        final int breadth = getBreadth();
        final int track = getTrackLength();
        final int lower = toTrack(model.getRangeMin(), false);
        final int upper = toTrack(model.getRangeMax(), true);
        if (isVertical()) {
            // Vertical offsets are flipped so that larger values sit higher. The lower thumb sits
            // one breadth further down than the upper thumb would at the same offset.
            upperThumb.setBounds(0, track - upper, breadth, breadth);
            lowerThumb.setBounds(0, breadth + track - lower, breadth, breadth);
            // The height works out to upper minus lower pixels.
            range.setBounds(0, upperThumb.y + breadth, breadth, lowerThumb.y - upperThumb.y - breadth);
        } else {
            lowerThumb.setBounds(lower, 0, breadth, breadth);
            // The upper thumb is shifted one breadth past the lower thumb's slot, so equal ends
            // make the thumbs touch and leave an empty range. Example: breadth 20, lower 40, upper
            // 120 puts thumbs at 40 and 140 and the range at 60 with width 80.
            upperThumb.setBounds(breadth + upper, 0, breadth, breadth);
            range.setBounds(lowerThumb.x + breadth, 0, upperThumb.x - lowerThumb.x - breadth, breadth);
        }
    }
}
