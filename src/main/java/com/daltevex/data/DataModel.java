package com.daltevex.data;

/**
 * A table that a database holds under a name.
 */
public interface DataModel extends DataTable {
}
