package com.daltevex.application.info.scope.v3.zoom;

/**
 * Told whenever the window of a range view changes.
 */
public interface LayoutListener {

    /**
     * RangeView calls this after storing the new bounds and passing them to its linked view.
     */
    public void onLayoutChanged(LayoutEvent e);
}
