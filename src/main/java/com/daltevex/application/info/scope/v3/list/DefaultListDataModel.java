package com.daltevex.application.info.scope.v3.list;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.index.Index;
import com.daltevex.application.info.scope.v3.index.ValueIndex;
import com.daltevex.application.info.scope.v3.list.sync.CountTracker;
import com.daltevex.application.info.scope.v3.list.sync.FilterTracker;
import com.daltevex.application.info.scope.v3.list.sync.GroupCounter;
import com.daltevex.application.info.scope.v3.list.sync.VectorCounter;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.data.DataTable;
import com.daltevex.i18n.ResourceManager;
import com.daltevex.resource.model.ResourceModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The filter lists of a dataset, read from its list layout table. Each row whose "Type" is
 * "filter" makes a list of the distinct values of the data column named by "ColumnName", sorted
 * as "Order" says ("descending", else ascending) and titled by "Label" (and described by
 * "Description", when there is one) in the current language. The container rows are not read:
 * the lists stand side by side.
 * Each list is bound to the dataset's models: its check boxes hide and show rows, rows hidden
 * elsewhere ghost its items, its selection and the row selection follow each other, and the
 * highlighted row is probed in it.
 */
public class DefaultListDataModel implements ListDataModel {
    private final DataTable layout;
    private final int[] layoutRows;
    private final Index[] items;
    private final FilterableList[] lists;
    private final SelectionModel selection;
    private final ColumnModel filter;
    private final Selection highlight;
    private final ResourceManager resources;
    private final Vector listeners = new Vector();
    private final int columnNameIndex;
    private int labelIndex;
    private int descriptionIndex;

    public DefaultListDataModel(DataTable layout, ListModel listModel, DataTable data, SelectionModel selection, ColumnModel filter,
                     Selection highlight, ResourceManager resources) {
        this.layout = layout;
        this.selection = selection;
        this.filter = filter;
        this.highlight = highlight;
        this.resources = resources;
        columnNameIndex = layout.getColumnIndex("ColumnName");
        // updateLabels reads layout and resources, so both must already be assigned.
        updateLabels();

        final int typeIndex = layout.getColumnIndex("Type");
        final int orderIndex = layout.getColumnIndex("Order");
        final Vector filterRows = new Vector();
        for (int row = 0; row < layout.getRowCount(); row++) {
            // Comparing with the literal first means a row with a null type is simply not a filter
            // row.
            if ("filter".equals(layout.getValueAt(row, typeIndex))) {
                filterRows.addElement(new Integer(row));
            }
        }
        layoutRows = new int[filterRows.size()];
        items = new Index[filterRows.size()];
        lists = new FilterableList[filterRows.size()];
        for (int i = 0; i < layoutRows.length; i++) {
            // layoutRows maps list i to its layout row, so the lists follow the order of the
            // layout rows.
            layoutRows[i] = ((Integer) filterRows.elementAt(i)).intValue();
            // The Order column is optional. Without it, or with any value other than "descending",
            // the list sorts in ascending order.
            final boolean descending = orderIndex >= 0 && "descending".equals(layout.getValueAt(layoutRows[i], orderIndex));
            // Collections.reverseOrder uses the values' natural order reversed, so the column's
            // values must be Comparable with one another.
            items[i] = new ValueIndex(data, getItemText(i), descending ? Collections.reverseOrder() : (Comparator) null);
            lists[i] = listModel.addModel(items[i]);
            // These four objects are only constructed; nothing here keeps a reference to them.
            new GroupCounter(items[i], lists[i], filter);
            new CountTracker(items[i], lists[i], filter);
            new VectorCounter(items[i], lists[i], selection, filter, highlight);
            new FilterTracker(items[i], lists[i], highlight);
        }
        // The language listener is added last, after every list has been built.
        resources.addResourceListener(new LabelLanguageListener(this));
    }

    /**
     * Looks up the label and description columns of the current language.
     */
    final void updateLabels() {
        labelIndex = layout.getLocalizedColumnIndex("Label", resources.getLocale());
        descriptionIndex = layout.getLocalizedColumnIndex("Description", resources.getLocale());
    }

    void fireModelChanged() {
        final ListModelEvent event = new ListModelEvent(this, this);
        for (Enumeration e = listeners.elements(); e.hasMoreElements();) {
            ((ListModelListener) e.nextElement()).modelChanged(event);
        }
    }

    /**
     * The name of the list's data column.
     */
    public String getItemText(int index) {
        // The ColumnName value must be a String, or the cast throws.
        return (String) layout.getValueAt(layoutRows[index], columnNameIndex);
    }

    /**
     * The list's title, or the name of its column when the layout gives none.
     */
    public String getItemLabel(int index) {
        if (labelIndex >= 0 && layout.hasValue(layoutRows[index], labelIndex)) {
            return (String) layout.getValueAt(layoutRows[index], labelIndex);
        }
        return getItemText(index);
    }

    /**
     * Null when the layout describes the list in no column.
     */
    public String getItemDescription(int index) {
        // Unlike the label, a description has no fallback. A row without a value returns whatever
        // getValueAt gives.
        if (descriptionIndex >= 0) {
            return (String) layout.getValueAt(layoutRows[index], descriptionIndex);
        }
        return null;
    }

    public Index getItem(int index) {
        return items[index];
    }

    public FilterableList getListModel(int index) {
        return lists[index];
    }

    public int getSize() {
        return lists.length;
    }

    public SelectionModel getSelection() {
        return selection;
    }

    public ColumnModel getFilter() {
        return filter;
    }

    public Selection getHighlight() {
        return highlight;
    }

    public ResourceModel getResources() {
        return resources;
    }

    /**
     * Listeners are told when the language changes the lists' labels.
     */
    public void addModelListener(ListModelListener l) {
        listeners.addElement(l);
    }
}
