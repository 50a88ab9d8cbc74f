/*
 * Callbacks for an index being added to or removed from a list selection.
 */
package com.daltevex.application.info.scope.v3.list;

public interface ListSelectionListener extends java.io.Serializable {
    public void selectionAdded(ListSelectionEvent e);

    public void selectionRemoved(ListSelectionEvent e);
}
