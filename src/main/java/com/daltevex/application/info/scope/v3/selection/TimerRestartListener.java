/*
 * Restarts the view's refresh timer on every row selection change, so the text update is deferred.
 */
package com.daltevex.application.info.scope.v3.selection;

class TimerRestartListener implements SelectionItemListener {
  final SelectionView view;

  TimerRestartListener(SelectionView view) {
    this.view = view;
  }

  public void itemChanged(SelectionItemEvent e) {
    view.refreshTimer.restart();
  }
}
