package com.daltevex.application.info.scope.v3.table;

import javax.swing.RowFilter;

import org.jdesktop.swingx.JXTable;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.timer.DelayedTrigger;

/**
 * {@link RowFilter} that includes the rows accepted by the filter model and
 * reapplies itself to the table, with a delay, when the filter changes.
 */
public class DebouncedRowFilter extends RowFilter {

    private ColumnModel filter;


    /**
     * Starts a daemon worker thread for each instance, so it does not keep the JVM alive; a filter
     * change triggers a refresh 200 ms later through the delayed trigger.
     */
    public DebouncedRowFilter(ColumnModel filter, JXTable table) {
        this.filter = filter;

        delayedTask = new DelayedTrigger(200, new FilterRefreshListener(this, table));
        workerThread = new Thread(delayedTask);
        workerThread.setDaemon(true);
        workerThread.start();
        filter.addListener(new FilterChangeListener(this));
    }

    @Override
    public boolean include(RowFilter.Entry entry) {
        // Every row passes when there is no filter; the entry identifier must be an Integer model
        // row index.
        return filter == null || filter.isRowVisible((Integer) entry.getIdentifier());
    }

    private Thread workerThread;
    DelayedTrigger delayedTask;

}
