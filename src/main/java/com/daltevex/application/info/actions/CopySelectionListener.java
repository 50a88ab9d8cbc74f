/*
 * Passes selection events on to the copy action: every item change re-checks whether the action is
 * enabled, so it turns off once the selection becomes empty.
 */
package com.daltevex.application.info.actions;

import com.daltevex.application.info.scope.v3.selection.SelectionItemEvent;
import com.daltevex.application.info.scope.v3.selection.SelectionItemListener;

class CopySelectionListener implements SelectionItemListener {

  CopySelectionListener(CopyAction copyaction) {
    action = copyaction;
  }

  public void itemChanged(SelectionItemEvent selectionitemevent) {
    action.updateEnabled();
  }

  final CopyAction action;
}
