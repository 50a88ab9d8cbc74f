package com.daltevex.data.source;

import com.daltevex.data.column.numeric.NumericColumn;

import java.awt.Container;
import java.io.IOException;
import java.sql.SQLException;

import javax.swing.table.TableModel;

/**
 * Where a dataset's data comes from: it loads as a table, describes its columns in metadata, and
 * gives its numeric columns as series by position.
 */
public interface DataSource {

    /**
     * Reads the data; parent is the component that progress is shown over, or null.
     */
    public TableModel load(Container parent) throws IOException, SQLException;

    /**
     * Describes the loaded data. The application asking is not needed by the sources here.
     */
    public Metadata getMetadata(Object application);

    /**
     * The position of the column with the given identifier.
     */
    public int getColumnIndex(Object identifier);

    /**
     * The numeric column at the given position, read as a series.
     */
    public NumericColumn getSeries(int column);
}
