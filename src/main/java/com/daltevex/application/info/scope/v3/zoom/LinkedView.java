package com.daltevex.application.info.scope.v3.zoom;

/**
 * A view whose window follows that of the range view it is linked to.
 */
public interface LinkedView {

    /**
     * Takes the whole window in one call; RangeView passes its bounds on unchanged.
     */
    public void setRange(double xMin, double xMax, double yMin, double yMax);
}
