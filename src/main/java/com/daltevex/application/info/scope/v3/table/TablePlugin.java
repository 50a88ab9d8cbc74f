/*
 * Builds the dockable table view of the current dataset and ties it to the shared data context.
 * init must run first, because isEnabled and createDockable read the data context it stores.
 * createComponent then builds the model, the renderers, the debounced row filter, the selection
 * listener and the mouse handling, and reset and dispose act on the table and listener it creates.
 */
package com.daltevex.application.info.scope.v3.table;

import com.daltevex.application.info.scope.v3.InfoScopeController;
import com.daltevex.application.info.scope.v3.ScopeModule;
import com.daltevex.application.info.session.DataContext;
import com.daltevex.docking.DecoratedDockable;
import com.daltevex.docking.DockAnchor;
import com.daltevex.docking.Dockable;
import com.daltevex.util.swing.TableScrollPane;
import com.daltevex.util.swing.table.ColoredTable;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.table.TableCellRenderer;

import org.jdesktop.swingx.table.TableColumnExt;

/**
 * Plugin that shows the dataset in a table view.
 */
public class TablePlugin extends ScopeModule {

    private InfoScopeController context;
    private DataContext datasetModel;
    private RowScroller selectionListener;
    private ScopeTableModel tableModel;
    private ColoredTable table;

    @Override
    public void init(InfoScopeController context) {
        this.context = context;
        // The data context stored here supplies every model the table uses.
        datasetModel = context.getCurrentInfo();
    }

    @Override
    public boolean isEnabled() {
        // The plugin offers the view only when the data context has a table view.
        return datasetModel.getTableView() != null;
    }

    @Override
    public Dockable createDockable() {
        String key = "header.table.label";
        // The dock label is read from the filter model under this key, with "Table view" passed as
        // the fallback value.
        String labelTableView = (String) context.getFilterModel().get(key, "Table view");
        return new DecoratedDockable(createComponent(), labelTableView, new ImageIcon(getClass().getResource("icon16x16.png")));
    }

    @Override
    public DockAnchor getAnchor() {
        return DockAnchor.TABLE;
    }

    public JComponent createComponent() {
        tableModel = new ScopeTableModel(datasetModel.getRawData(), datasetModel.getTableView(), datasetModel.getColorMap(), datasetModel.getSelectionModel(), datasetModel.getColumnModel(), datasetModel.getSelection());
        table = new ColoredTable(tableModel, context.getRenderingSettings());
        table.setColumnControlVisible(true);
        table.setHorizontalScrollEnabled(true);
        // Set header renderer that paints the sort icons
        table.getTableHeader().setDefaultRenderer(new HeaderCellRenderer());

        // Use the same cell renderer for the common column classes
        ColoredCellRenderer cellRenderer = new ColoredCellRenderer(datasetModel.getColorMap(), datasetModel.getSelectionModel(), datasetModel.getColumnModel(), datasetModel.getTableView(), datasetModel.getSelection());
        // One renderer instance serves all these classes, so their cells share the same selection,
        // focus and color shading.
        table.setDefaultRenderer(Object.class, cellRenderer);
        table.setDefaultRenderer(Integer.class, cellRenderer);
        table.setDefaultRenderer(String.class, cellRenderer);
        table.setDefaultRenderer(Number.class, cellRenderer);
        table.setDefaultRenderer(Float.class, cellRenderer);
        table.setDefaultRenderer(Double.class, cellRenderer);

        // Set cell renderer per column
        for (int i = 0; i < datasetModel.getTableView().getColumnCount(); i++) {
            final TableCellRenderer renderer = datasetModel.getTableView().getRenderer(i);
            if (renderer != null) {
                // A renderer set on a column takes precedence over the class defaults above for
                // that column.
                table.getColumnExt(i).setCellRenderer(renderer);
            }
        }

        // A filter that displays only the rows that pass the row filter from the data context
        DebouncedRowFilter filter = new DebouncedRowFilter(datasetModel.getColumnModel(), table);
        // The filter starts a daemon thread and listens to the column model; each filter change
        // reapplies it to this table after a delay.
        table.setRowFilter(filter);

        // Listen to selection changes
        selectionListener = new RowScroller(this, table);
        // The listener is kept in a field so that dispose can cancel and unregister it.
        datasetModel.getSelectionModel().addListener(selectionListener);
        updateToolTips();

        for (int i = 0; i < table.getColumnCount(); i++) {
            // Sizes each column to its content with a 2-pixel margin and a width of at most 80
            // pixels.
            table.packColumn(i, 2, 80);
        }

        // The handler needs no field, because the mouse listeners it registers on the table keep
        // it reachable.
        new RowSelectionHandler(table, datasetModel);

        return new TableScrollPane(table, context.getRenderingSettings());
    }

    @Override
    public void reset() {
        // Needs createComponent to have run first, since the table is created there.
        table.resetSortOrder();
    }

    private void updateToolTips() {
        // Show the column title as tool tip for columns with their own renderer
        for (int i = 0; i < datasetModel.getTableView().getColumnCount(); i++) {
            if (datasetModel.getTableView().getRenderer(i) != null) {
                final TableColumnExt columnExt = table.getColumnExt(i);
                columnExt.setToolTipText(columnExt.getTitle());
            }
        }
    }

    public void dispose() {
        // A null listener means createComponent never ran or dispose already ran, so repeated
        // calls do nothing.
        if (selectionListener != null) {
            selectionListener.cancel();
            datasetModel.getSelectionModel().removeListener(selectionListener);
            selectionListener = null;
            tableModel.cancelRefresh();
            tableModel = null;
        }
    }

}
