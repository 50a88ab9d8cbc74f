/*
 * Range edits that a slider press or drag asks for: step, move whole, or set one end.
 */
package com.daltevex.application.info.scope.v3.slider;

public interface RangeAdjuster {
    public void stepLower();

    public void stepHigher();

    public void moveRange(double min, double max);

    public void setLowerValue(double lower);

    public void setUpperValue(double upper);
}
