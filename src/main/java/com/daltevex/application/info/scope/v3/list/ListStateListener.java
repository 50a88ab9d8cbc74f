package com.daltevex.application.info.scope.v3.list;

/**
 * Told when the filter of an item of a ListStateModel is switched on or off.
 */
public interface ListStateListener {
    /**
     * e.isSelected() is the item's new active state.
     */
    public void onSelectionChanged(ListSelectionEvent e);
}
