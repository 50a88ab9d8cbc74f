package com.daltevex.application.info.scope.v3.list;

import java.awt.Component;

/**
 * Supplies the component that renders one item of a filterable list.
 */
public interface ListItemRenderer {
    /**
     * Returns the component used to paint one item.
     */
    Component getListItemComponent(FilterableList list, Object value, int index, boolean isSelected, boolean cellHasFocus);
}
