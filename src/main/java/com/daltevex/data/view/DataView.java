package com.daltevex.data.view;

import com.daltevex.data.DataTable;
import com.daltevex.data.source.DataSource;

/**
 * A table seen as a data source, whose numeric columns the views read as series.
 */
public interface DataView extends DataTable, DataSource {
}
