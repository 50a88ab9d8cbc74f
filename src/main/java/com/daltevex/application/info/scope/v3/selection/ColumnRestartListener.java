/*
 * Restarts the view's one-shot timer when the column model's filter changes, so a burst of changes
 * leads to one text refresh.
 */
package com.daltevex.application.info.scope.v3.selection;

import com.daltevex.application.info.scope.v3.filter.DatasetListener;
import com.daltevex.application.info.scope.v3.filter.FilterEvent;

class ColumnRestartListener implements DatasetListener {
  final SelectionView view;

  ColumnRestartListener(SelectionView view) {
    this.view = view;
  }

  public void onFilterChanged(FilterEvent event) {
    view.refreshTimer.restart();
  }
}
