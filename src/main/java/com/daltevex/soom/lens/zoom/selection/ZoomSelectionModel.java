package com.daltevex.soom.lens.zoom.selection;

import com.daltevex.data.DataTable;
import com.daltevex.locale.LocaleModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The zoom presets a map offers, in the order they were added, and the one chosen last. The
 * listeners are not kept when the model is serialized.
 */
public class ZoomSelectionModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private final List entries = new ArrayList();

    private ZoomWindow selected;

    /**
     * Transient, so a deserialized model starts with null here; getListeners creates the list on
     * first use.
     */
    private transient List listeners;

    public ZoomSelectionModel() {
    }

    /**
     * One preset per row of a "zoom" table: Name, Label (from Label_xx for the language of the
     * locale model where there is one), X, Y, RadiusX, RadiusY and Magnification.
     */
    public ZoomSelectionModel(DataTable table, LocaleModel locale) {
        // The label column is looked up once for the locale; the other columns are looked up by
        // name for each row.
        final int label = table.getLocalizedColumnIndex("Label", locale.getLocale());
        for (int row = 0; row < table.getRowCount(); row++) {
            // A null number cell throws NullPointerException; a cell that is not a Number throws
            // ClassCastException.
            add(new ZoomSelectionEntry((String) value(table, row, "Name"), (String) table.getValueAt(row, label),
                    number(table, row, "X"), number(table, row, "Y"), number(table, row, "RadiusX"),
                    number(table, row, "RadiusY"), (int) number(table, row, "Magnification")));
        }
    }

    private static Object value(DataTable table, int row, String column) {
        return table.getValueAt(row, table.getColumnIndex(column));
    }

    private static double number(DataTable table, int row, String column) {
        return ((Number) value(table, row, column)).doubleValue();
    }

    public void add(ZoomSelectionEntry entry) {
        entries.add(entry);
        // Each listener gets its own event, whose source is this model.
        for (int i = 0; i < getListeners().size(); i++) {
            ((ZoomSelectionModelListener) getListeners().get(i)).zoomListChanged(new ZoomSelectionEvent(this));
        }
    }

    public int getCount() {
        return entries.size();
    }

    public String getName(int index) {
        return ((ZoomSelectionEntry) entries.get(index)).getName();
    }

    public ZoomWindow getWindow(int index) {
        // The entry itself is returned; its fields are final, so callers cannot change it.
        return (ZoomSelectionEntry) entries.get(index);
    }

    /**
     * The preset chosen last, or null before any is chosen.
     */
    public ZoomWindow getSelected() {
        return selected;
    }

    public void setSelected(Object source, ZoomWindow window) {
        // Nothing checks for the same window, membership in the list or null: every call tells the
        // listeners.
        selected = window;
        for (int i = 0; i < getListeners().size(); i++) {
            ((ZoomSelectionModelListener) getListeners().get(i)).zoomSelected(new ZoomSelectionEvent(source));
        }
    }

    public void addListener(ZoomSelectionModelListener listener) {
        getListeners().add(listener);
    }

    private List getListeners() {
        if (listeners == null) {
            listeners = new ArrayList();
        }
        return listeners;
    }
}
