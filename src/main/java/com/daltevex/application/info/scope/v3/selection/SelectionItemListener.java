/*
 * Callback that a SelectionModel notifies with a SelectionItemEvent for each row change.
 */
package com.daltevex.application.info.scope.v3.selection;

public interface SelectionItemListener {

  public void itemChanged(SelectionItemEvent e);

}
