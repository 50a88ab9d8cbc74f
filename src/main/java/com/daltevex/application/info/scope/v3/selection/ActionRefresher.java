/*
 * Timer callback that recomputes the selection view's status text each time the refresh timer
 * fires.
 */
package com.daltevex.application.info.scope.v3.selection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRefresher implements ActionListener {
  final SelectionView view;

  ActionRefresher(SelectionView view) {
    this.view = view;
  }

  public void actionPerformed(ActionEvent e) {
    view.updateText();
  }
}
