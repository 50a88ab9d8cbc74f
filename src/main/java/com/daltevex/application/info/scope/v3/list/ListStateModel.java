package com.daltevex.application.info.scope.v3.list;

/**
 * The filter check boxes of a list: an item whose filter is active keeps its rows. While every
 * filter is active the list filters nothing and its check boxes show as plain markers.
 */
public interface ListStateModel {
    public boolean isFilterActive(int index);

    /**
     * source is passed on to the events, so a listener can skip changes it made itself.
     */
    public void setFilterActive(Object source, int index, boolean active);

    public void setAllFiltersActive(Object source, boolean active);

    /**
     * Equal to the item count while the list filters nothing.
     */
    public int getActiveCount();

    public boolean isMarkersShown();

    /**
     * Whether the list keeps the rows of its inactive items instead of its active ones.
     */
    public boolean isInverted();

    /**
     * Told of each item whose filter changes, as a selection event whose selected flag is the
     * new active state.
     */
    public void addListener(ListStateListener listener);

    public void addUpdateListener(ListUpdateListener listener);
}
