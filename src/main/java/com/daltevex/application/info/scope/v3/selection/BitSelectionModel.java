/*
 * Tracks which table rows are selected with one boolean per row, plus a running count so getCount
 * needs no scan. The array is sized once, in the constructor, from the table's row count, while
 * getSize reads the row count live. Each method changes the state before firing, and fires only
 * when a row actually flips, so selecting an already selected row sends nothing.
 */
package com.daltevex.application.info.scope.v3.selection;

import com.daltevex.data.DataTable;

import java.util.Enumeration;
import java.util.Vector;

public class BitSelectionModel implements SelectionModel {

  private final DataTable data;

  private final Vector listeners;
  private boolean[] selected;
  private int count;

  public BitSelectionModel(DataTable data) {
    this.data = data;
    listeners = new Vector();
    selected = new boolean[data.getRowCount()];
    for (int i = 0; i < data.getRowCount(); i++) {
      selected[i] = false;
    }
    count = 0;
  }

  public boolean isSelected(int index) {
    return selected[index];
  }

  public void select(Object object, int index) {
    if (!selected[index]) {
      selected[index] = true;
      count++;
      fireEvent(new SelectionItemEvent(object, index, selected[index]));
    }
  }

  public void deselect(Object object, int index) {
    if (selected[index]) {
      selected[index] = false;
      count--;
      fireEvent(new SelectionItemEvent(object, index, selected[index]));
    }
  }

  public void clear() {
    for (int i = 0; i < selected.length; i++) {
      if (selected[i]) {
        selected[i] = false;
        count--;
        // Fires one event for each row it deselects, passing the model itself as the event item
        // because no caller object exists here.
        fireEvent(new SelectionItemEvent(this, i, selected[i]));
      }
    }
  }

  public int getCount() {
    return count;
  }

  public int getSize() {
    return data.getRowCount();
  }

  public void addListener(SelectionItemListener listener) {
    listeners.addElement(listener);
  }

  public void removeListener(SelectionItemListener listener) {
    listeners.removeElement(listener);
  }

  private void fireEvent(SelectionItemEvent e) {
    Enumeration e1 = listeners.elements();
    while (e1.hasMoreElements()) {
      ((SelectionItemListener)e1.nextElement()).itemChanged(e);
    }
  }
}
