/*
 * Zooms a range view step by step toward the visible or selected items of a spring model, and
 * copies every range it applies onto a horizontal and a vertical range slider. The full range is
 * read from the view at construction and bounds every later zoom. setSliders must be called before
 * zoomTo or applyFullRange, since both write to the sliders. zoomTo scans the items once to bound
 * the visible ones and the selected visible ones. It then picks the next window from the mode and
 * from how the current window relates to those bounds.
 */
package com.daltevex.application.info.scope.v3.zoom;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.application.info.scope.v3.spring.SpringModel;
import com.daltevex.slider.model.RangeSliderModel;
import com.daltevex.util.error.ErrorHandler;

/**
 * A range view that zooms to the filtered or selected items and keeps its two range sliders in sync.
 */
public class ZoomController extends RangeView {
    /**
     * Full range read from the view when constructed; applyFullRange restores it and every
     * computed zoom is clipped to it.
     */
    private double xMin, xMax, yMin, yMax;
    /**
     * Set only by setSliders, and called whenever a range is applied, so both must be set
     * beforehand.
     */
    private RangeSliderModel horizontalSlider, verticalSlider;

    /**
     * Decides which items count as selected; only items that also pass rowFilter are tested.
     */
    private SelectionModel selectionFilter;
    /**
     * Item i contributes to any bounds only when isRowVisible(i) is true.
     */
    private ColumnModel rowFilter;

    public ZoomController(SpringModel inputModel, SelectionModel selectionFilter, ColumnModel rowFilter) {
        super(inputModel);
        // Captures the view's current range as the full range once the superclass has set up the
        // view.
        xMin = getXMin();
        xMax = getXMax();
        yMin = getYMin();
        yMax = getYMax();

        this.selectionFilter = selectionFilter;
        this.rowFilter = rowFilter;
    }

    public ZoomController(SpringModel inputModel, SelectionModel selectionFilter, ColumnModel rowFilter, LinkedView slave) {
        // Same as the other constructor, except that the linked view is also passed to the
        // superclass.
        super(inputModel, slave);
        xMin = getXMin();
        xMax = getXMax();
        yMin = getYMin();
        yMax = getYMax();

        this.selectionFilter = selectionFilter;
        this.rowFilter = rowFilter;
    }

    public void setSliders(RangeSliderModel horizontalSlider, RangeSliderModel verticalSlider) {
        this.horizontalSlider = horizontalSlider;
        this.verticalSlider = verticalSlider;
    }

    /**
     * Sets the view to the stored full range and pushes the same x and y bounds to the sliders,
     * naming this controller as the source.
     */
    private void applyFullRange() {
        setRange(xMin, xMax, yMin, yMax);
        horizontalSlider.setRange(this, xMin, xMax);
        verticalSlider.setRange(this, yMin, yMax);
    }

    /**
     * Mode 0 restores the full range. Mode 1 moves to a bounding range that the current window
     * contains, and mode 2 moves to one that contains the current window. Any other mode goes
     * through the error path, which also resets to the full range.
     */
    public void zoomTo(SpringModel inputModel, int mode) {
        if (mode == 0) {
            applyFullRange();
        } else {
            int filteredItemCount = 0, selectedItemCount = 0;
            Range filteredRange = new Range(), selectedRange = new Range();
            filteredRange.reset();
            selectedRange.reset();
            // One pass over all items: the x bounds follow each item's min value and the y bounds
            // its max value, so the ranges pair minima on x with maxima on y.
            for (int i = 0; i < inputModel.size(); i++) {
                if (rowFilter.isRowVisible(i)) {
                    float min = inputModel.getMinValue(i);
                    float max = inputModel.getMaxValue(i);

                    if (min > filteredRange.getXMax()) {
                        filteredRange.setXMax(min);
                    }
                    if (min < filteredRange.getXMin()) {
                        filteredRange.setXMin(min);
                    }
                    if (max > filteredRange.getYMax()) {
                        filteredRange.setYMax(max);
                    }
                    if (max < filteredRange.getYMin()) {
                        filteredRange.setYMin(max);
                    }

                    filteredItemCount++;

                    // Selection is tested only for items that passed the row filter, so
                    // selectedItemCount never exceeds filteredItemCount.
                    if (selectionFilter.isSelected(i)) {
                        if (min > selectedRange.getXMax()) {
                            selectedRange.setXMax(min);
                        }
                        if (min < selectedRange.getXMin()) {
                            selectedRange.setXMin(min);
                        }
                        if (max > selectedRange.getYMax()) {
                            selectedRange.setYMax(max);
                        }
                        if (max < selectedRange.getYMin()) {
                            selectedRange.setYMin(max);
                        }

                        selectedItemCount++;
                    }
                }
            }

            // fallback ranges when no item matched
            switch (mode) {
                // In mode 1 an empty result falls back to the full range.
                case 1:
                    if (filteredItemCount <= 0) {
                        filteredRange.set(xMin, xMax, yMin, yMax);
                    }
                    if (selectedItemCount <= 0) {
                        selectedRange.set(xMin, xMax, yMin, yMax);
                    }
                    break;
                // Mode 2 falls back to an all-zero range instead.
                case 2:
                    if (filteredItemCount <= 0) {
                        filteredRange.set(0, 0, 0, 0);
                    }
                    if (selectedItemCount <= 0) {
                        selectedRange.set(0, 0, 0, 0);
                    }
                    break;
                // Every other mode uses the same full-range fallback as mode 1.
                default:
                    if (filteredItemCount <= 0) {
                        filteredRange.set(xMin, xMax, yMin, yMax);
                    }
                    if (selectedItemCount <= 0) {
                        selectedRange.set(xMin, xMax, yMin, yMax);
                    }
            }

            // With no visible item, the view and the sliders stay as they are, whatever the mode.
            if (filteredItemCount <= 0) {
                return;
            }

            // Snapshot of the window now shown, compared below against the computed bounds.
            final Range currentRange = new Range(getXMin(), getXMax(), getYMin(), getYMax());
            Range newRange;
            try {
                switch (mode) {
                    case 1:

                        // Mode 1 tries the visible-item bounds before the selection bounds.
                        if (currentRange.contains(filteredRange)) {
                            // zoom to the filtered range
                            if (filteredItemCount <= 1) {
                                // With at most one item the bounds are grown by half the current
                                // width and height; a 100 by 50 window grows them by 50 and 25.
                                newRange = filteredRange.grow((getXMax() - getXMin()) / 2, (getYMax() - getYMin()) / 2);
                            } else {
                                newRange = filteredRange.copy();
                            }

                        } else if (currentRange.contains(selectedRange)) {
                            // current zoom window contained selection, not filter
                            if (selectedItemCount <= 1) {
                                newRange = selectedRange.grow((getXMax() - getXMin()) / 2, (getYMax() - getYMin()) / 2);
                            } else {
                                newRange = selectedRange.copy();
                            }

                        } else {
                            // zoom by a fixed step
                            newRange = currentRange.zoom(-50);
                        }
                        break;
                    case 2:
                        // Mode 2 tries the selection bounds first, the reverse of mode 1.
                        if (currentRange.isContainedIn(selectedRange)) {
                            // zoom to the selection range
                            if (selectedItemCount <= 1) {
                                // Here the growth is twice the current size, so a 100 by 50 window
                                // grows the bounds by 200 and 100.
                                newRange = selectedRange.grow((getXMax() - getXMin()) * 2, (getYMax() - getYMin()) * 2);
                            } else {
                                newRange = selectedRange.copy();
                            }

                        } else if (currentRange.isContainedIn(filteredRange)) {
                            // zoom to the filtered range
                            if (filteredItemCount <= 1) {
                                newRange = filteredRange.grow((getXMax() - getXMin()) * 2, (getYMax() - getYMin()) * 2);
                            } else {
                                newRange = filteredRange.copy();
                            }

                        } else {
                            // back to the full range
                            newRange = new Range(xMin, xMax, yMin, yMax);
                        }
                        break;
                    default:
                        // Reached for any mode other than 0, 1 or 2, since mode 0 returned
                        // earlier.
                        throw new Exception("Errn...");
                }
            } catch (Exception e) {
                // Any exception thrown in the try block is reported here, and the window falls
                // back to the full range.
                ErrorHandler.getInstance().handle(e);
                newRange = new Range(xMin, xMax, yMin, yMax);
            }
            newRange.normalize();
            // Clipping to the stored full range keeps every zoom inside the bounds captured at
            // construction.
            newRange.clip(xMin, xMax, yMin, yMax);

            // The view is updated first, then both sliders, each naming this controller as the
            // source.
            setRange(newRange.getXMin(), newRange.getXMax(), newRange.getYMin(), newRange.getYMax());
            horizontalSlider.setRange(this, newRange.getXMin(), newRange.getXMax());
            verticalSlider.setRange(this, newRange.getYMin(), newRange.getYMax());
        }
    }

    /**
     * Prints the stored full range, not the window currently shown.
     */
    public String toString() {
        return getClass().getName() + "[" +
                "xMin=" + xMin +
                ",xMax=" + xMax +
                ",yMin=" + yMin +
                ",yMax=" + yMax +
                "]";
    }
}
