/*
 * Reports the first visible list index and shows or hides single indices, with listeners for
 * visibility changes and for scrolling.
 */
package com.daltevex.application.info.scope.v3.list;

/**
 * The visibility model toggles the visibility of items.
 */
public interface ListVisibilityModel {
    public int getFirstVisibleIndex();

    public void setIndexVisible(Object source, int index);

    public void setIndexHidden(Object source, int index);

    public void addVisibilityListener(ListVisibilityListener listener);

    public void addListener(ListScrollListener listener);
}
