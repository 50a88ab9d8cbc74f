/*
 * A range starting at zero whose maximum is the list's item count at construction.
 */
package com.daltevex.application.info.scope.v3.scrollbar;

import com.daltevex.application.info.scope.v3.list.FilterableList;

public class ListRangeModel extends RangeModel {
    public ListRangeModel(FilterableList list) {
        super(0, 0, 0, list.getItemCount());
    }
}
