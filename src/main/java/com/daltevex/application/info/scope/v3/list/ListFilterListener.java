package com.daltevex.application.info.scope.v3.list;

/**
 * Told when an item of a ListFilterModel becomes filtered or stops being filtered.
 */
public interface ListFilterListener {
    /**
     * FilterRepaintListener answers by repainting its list panel.
     */
    public void filterChanged(ListFilterEvent event);
}
