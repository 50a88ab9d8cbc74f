package com.daltevex.data.column;

/**
 * One column of a table, read by row; a row may hold no value.
 */
public interface Column extends DataColumn {
}
