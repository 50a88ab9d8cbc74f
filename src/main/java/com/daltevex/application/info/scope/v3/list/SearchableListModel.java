package com.daltevex.application.info.scope.v3.list;

import java.util.Vector;

/**
 * Base for list search models: finds items by text prefix and keeps the registered listeners.
 */
public abstract class SearchableListModel implements ListSearchModel {
    private Vector listeners = new Vector();

    /**
     * Returns the first item whose text starts with the given text, ignoring case, or -1 if none
     * does. Item values and the text must not be null.
     */
    public int findIndex(String text) {
        int index = -1;
        for (int i = 0; i < getItemCount(); i++) {
            final String itemAsString = getValueAt(i).toString();
            if (itemAsString.toUpperCase().startsWith(text.toUpperCase())) {
                index = i;
                break;
            }
        }
        return index;
    }

    public void addListener(ListSearchListener listener) {
        listeners.addElement(listener);
    }
}
