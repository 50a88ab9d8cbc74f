package com.daltevex.application.info.scope.v3.scrollbar;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Implementation of a bounded range model.
 */
abstract public class RangeModel implements ScrollRangeModel {
    /**
     * Holds the range constraint min <= value and value + extent <= max, as long as the extent
     * fits; the constructor does not check its arguments.
     */
    private int value;
    private int extent;
    private int minimum;
    private int maximum;
    private Vector listeners;

    /**
     * Initializes a model with the data values provided.
     *
     * @param value   the model value
     * @param extent  the model extent
     * @param minimum the model minimum
     * @param maximum the model maximum
     */
    public RangeModel(int value, int extent, int minimum, int maximum) {
        // Constructor arguments are stored without clamping, so the invariant holds only after the
        // first setValue or setExtent.
        this.value = value;
        this.extent = extent;
        this.minimum = minimum;
        this.maximum = maximum;
        this.listeners = new Vector();
    }

    /**
     * Returns the minimum acceptable value.
     *
     * @return the value of the minimum property
     */
    public int getMinimum() {
        return minimum;
    }

    /**
     * Returns the maximum acceptable value.
     *
     * @return the value of the maximum property
     */
    public int getMaximum() {
        return maximum;
    }

    /**
     * Returns the current value.
     *
     * @return the current value
     * @see #setValue
     */
    public int getValue() {
        return value;
    }

    /**
     * Sets the current value of the model.  If <code>newValue + extent</code>
     * is greater than <code>maximum</code>, <code>maximum - extent</code> is
     * used instead; a result below <code>minimum</code> is replaced by
     * <code>minimum</code>.  Listeners are notified in every case.
     *
     * @param source   the object that caused the change
     * @param newValue the model's new value
     * @see #getValue
     */
    public void setValue(Object source, int newValue) {
        // Clamping to the maximum comes first and the minimum is checked last, so when extent >
        // max - min the value ends at minimum and value + extent goes past maximum. For example,
        // with min 0, max 10, extent 15, the value becomes 0.
        if ((newValue + extent) > maximum) {
            newValue = maximum - extent;
        }
        if (newValue < minimum) {
            value = minimum;
        } else {
            value = newValue;
        }
        // An event fires even when the value did not change.
        fireChange(new RangeChangeEvent(source, this));
    }

    /**
     * Returns the <code>extent</code>, the length of the inner range that
     * begins at the model's value.
     *
     * @return the value of the model's <code>extent</code> property
     * @see #setExtent
     */
    public int getExtent() {
        return extent;
    }

    /**
     * Sets the <code>extent</code> property and limits the current value
     * the same way as {@link #setValue}.  Listeners are notified in every case.
     *
     * @param source    the object that caused the change
     * @param newExtent the new value of the <code>extent</code> property
     */
    public void setExtent(Object source, int newExtent) {
        // The new extent is accepted as given and the value is re-clamped against it; for example,
        // with max 100, value 90 and an extent of 20, the value becomes 80.
        extent = newExtent;
        int newValue = value;
        if ((newValue + extent) > maximum) {
            newValue = maximum - extent;
        }
        if (newValue < minimum) {
            value = minimum;
        } else {
            value = newValue;
        }
        fireChange(new RangeChangeEvent(source, this));
    }

    public void addChangeListener(RangeChangeListener change) {
        listeners.addElement(change);
    }

    private void fireChange(RangeChangeEvent e) {
        // Listeners are called in the order they were added. Adding a listener during notification
        // would affect this Vector enumeration.
        Enumeration en = listeners.elements();
        while (en.hasMoreElements()) {
            RangeChangeListener listener = (RangeChangeListener) en.nextElement();
            listener.rangeChanged(e);
        }
    }

    /**
     * Returns a string that displays the model's values.
     *
     * @return a string displaying the models properties
     */
    public String toString() {
        // The extent is labelled "amount".
        String modelString =
                "value=" + value + "," +
                        "amount=" + extent + "," +
                        "min=" + minimum + "," +
                        "max=" + maximum;

        return getClass().getName() + "[" + modelString + "]";
    }
}
