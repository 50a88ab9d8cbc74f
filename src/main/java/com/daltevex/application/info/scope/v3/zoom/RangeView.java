package com.daltevex.application.info.scope.v3.zoom;

import com.daltevex.application.info.scope.v3.spring.SpringModel;

import java.util.Vector;

/**
 * The window of a spring view: its horizontal range over the springs' minimum values and its
 * vertical range over their maximum values. It starts at the full extent of the model's values.
 * A linked view, if any, is given every range this one takes, and the layout listeners are told
 * of it.
 */
public class RangeView implements LinkedView {

    /**
     * Bounds as last set; they are never sorted, so a minimum can exceed its maximum.
     */
    private double xMin, xMax, yMin, yMax;
    private LinkedView slave;
    private final Vector listeners = new Vector();

    /**
     * Rows without bounds (NaN) are left out of the extent.
     */
    public RangeView(SpringModel model) {
        // Starts empty, at +inf to -inf, so the first non-NaN value sets both ends.
        xMin = Double.POSITIVE_INFINITY;
        xMax = Double.NEGATIVE_INFINITY;
        yMin = Double.POSITIVE_INFINITY;
        yMax = Double.NEGATIVE_INFINITY;
        // With no rows, or only NaN values, the window stays at +inf to -inf.
        for (int i = 0; i < model.size(); i++) {
            final float min = model.getMinValue(i);
            final float max = model.getMaxValue(i);
            if (!Float.isNaN(min)) {
                // X spans the rows' minimum values and Y their maximum values; each row adds one
                // value to each axis.
                xMin = Math.min(xMin, min);
                xMax = Math.max(xMax, min);
            }
            if (!Float.isNaN(max)) {
                yMin = Math.min(yMin, max);
                yMax = Math.max(yMax, max);
            }
        }
    }

    public RangeView(SpringModel model, LinkedView slave) {
        this(model);
        this.slave = slave;
    }

    public double getXMin() {
        return xMin;
    }

    public double getXMax() {
        return xMax;
    }

    public double getYMin() {
        return yMin;
    }

    public double getYMax() {
        return yMax;
    }

    public void setRange(double xMin, double xMax, double yMin, double yMax) {
        this.xMin = xMin;
        this.xMax = xMax;
        this.yMin = yMin;
        this.yMax = yMax;
        // The linked view is updated before the listeners, so they see both in step.
        if (slave != null) {
            slave.setRange(xMin, xMax, yMin, yMax);
        }
        // A null layout: the change takes effect at once, not in steps.
        final LayoutEvent event = new LayoutEvent(null);
        for (int i = 0; i < listeners.size(); i++) {
            ((LayoutListener) listeners.get(i)).onLayoutChanged(event);
        }
    }

    public void addListener(LayoutListener listener) {
        listeners.addElement(listener);
    }

    /**
     * Sets the horizontal range, the one over the minimum values.
     */
    public void setMinRange(float start, float end) {
        // Keeps the current vertical range.
        setRange(start, end, yMin, yMax);
    }

    /**
     * Sets the vertical range, the one over the maximum values.
     */
    public void setMaxRange(float start, float end) {
        // Keeps the current horizontal range.
        setRange(xMin, xMax, start, end);
    }
}
