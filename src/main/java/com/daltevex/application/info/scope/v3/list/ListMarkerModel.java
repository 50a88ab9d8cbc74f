package com.daltevex.application.info.scope.v3.list;

/**
 * A marker model for a list.
 */
public interface ListMarkerModel {
    /**
     * Items are addressed by index.
     */
    public boolean isMarked(int item);
    public void addMarkerListener(ListListener l);
}
