package com.daltevex.application.info.actions;

import java.awt.Cursor;

class ShowWaitCursorTask implements Runnable {
  /**
   * Shows the wait cursor on the action's parent component.
   */
  ShowWaitCursorTask(LoadIndicatorsTask loadindicatorstask) {
    task = loadindicatorstask;
  }

  public void run() {
    task.action.parent.setCursor(new Cursor(Cursor.WAIT_CURSOR));
  }

  final LoadIndicatorsTask task;
}
