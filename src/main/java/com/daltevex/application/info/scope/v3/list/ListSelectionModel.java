/*
 * Per-index selection with single and bulk setters that take the change's source, listener
 * registration, and the selected indices as a raw TreeSet.
 */
package com.daltevex.application.info.scope.v3.list;

import java.util.TreeSet;

public interface ListSelectionModel {
    public boolean isSelected(int index);
    public void setSelected(Object source, int index, boolean selected);
    public void setSelectedAll(Object source, boolean selected);
    public void addSelectionListener(ListSelectionListener listener);
    public TreeSet getSelectedIndices();
}
