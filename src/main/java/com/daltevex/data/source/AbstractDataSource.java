package com.daltevex.data.source;

import com.daltevex.data.DataTable;
import com.daltevex.data.column.numeric.NumericColumn;
import com.daltevex.data.view.DataView;
import com.daltevex.data.view.DataViewImpl;

import java.awt.Container;
import java.io.IOException;
import java.sql.SQLException;

import javax.swing.table.TableModel;

/**
 * A source that reads its data into a table when loaded; metadata, columns and series are those
 * of the table last loaded.
 */
public abstract class AbstractDataSource implements DataSource {

    /**
     * Set only by load, so getMetadata, getColumnIndex and getSeries need a load first. They
     * describe the table from the latest load.
     */
    private DataView view;

    protected abstract DataTable read(Container parent) throws IOException, SQLException;

    public TableModel load(Container parent) throws IOException, SQLException {
        // Every load reads again and replaces the view.
        view = new DataViewImpl(read(parent));
        return view.load(parent);
    }

    public Metadata getMetadata(Object application) {
        return view.getMetadata(application);
    }

    public int getColumnIndex(Object identifier) {
        return view.getColumnIndex(identifier);
    }

    public NumericColumn getSeries(int column) {
        return view.getSeries(column);
    }
}
