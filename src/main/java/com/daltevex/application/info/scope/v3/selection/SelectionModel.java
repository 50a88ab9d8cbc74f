/*
 * Row selection state keyed by integer index, with the number of selected rows, the total size and
 * item-change listeners.
 */
package com.daltevex.application.info.scope.v3.selection;

public interface SelectionModel {
  boolean isSelected(int index);
  void select(Object o, int index);
  void deselect(Object o, int index);
  void clear();
  int getCount();
  int getSize();
  void addListener(SelectionItemListener itemListener);
  void removeListener(SelectionItemListener itemListener);
}
