package com.daltevex.soom.lens.zoom.selection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The zoom presets a map offers, in the order they were added.
 */
public class ZoomSelectionModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private final List entries = new ArrayList();

    public void add(ZoomSelectionEntry entry) {
        entries.add(entry);
    }

    public int getCount() {
        return entries.size();
    }

    public String getName(int index) {
        return ((ZoomSelectionEntry) entries.get(index)).getName();
    }
}
