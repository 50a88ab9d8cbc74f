/*
 * Immutable record of one row's selection change: the item the caller passed, the row index, and
 * the row's state after the change.
 */
package com.daltevex.application.info.scope.v3.selection;

public class SelectionItemEvent {
  private final Object item;
  private final int index;
  private final boolean selected;

  public SelectionItemEvent(Object item, int index, boolean selected) {
    this.item = item;
    this.index = index;
    this.selected = selected;
  }

  public Object getItem() {
    return item;
  }

  public int getIndex() {
    return index;
  }

  public boolean isSelected() {
    return selected;
  }
}
