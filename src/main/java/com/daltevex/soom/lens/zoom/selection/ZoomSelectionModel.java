package com.daltevex.soom.lens.zoom.selection;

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

    private transient List listeners;

    public void add(ZoomSelectionEntry entry) {
        entries.add(entry);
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
        return (ZoomSelectionEntry) entries.get(index);
    }

    /**
     * The preset chosen last, or null before any is chosen.
     */
    public ZoomWindow getSelected() {
        return selected;
    }

    public void setSelected(Object source, ZoomWindow window) {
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
