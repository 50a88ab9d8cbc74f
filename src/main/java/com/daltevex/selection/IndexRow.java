package com.daltevex.selection;

import com.daltevex.data.table.Row;

/**
 * A row given by its index.
 */
class IndexRow implements Row {

    private final int index;

    IndexRow(int index) {
        // Rows with the same index are not equal objects; compare getIndex.
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
