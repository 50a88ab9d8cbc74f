/*
 * Event-thread step that LoadIndicatorsTask queues last, after the table is shown, for the loading
 * action's parent component.
 */
package com.daltevex.application.info.actions;

import java.awt.Cursor;

class ClearWaitCursorTask implements Runnable {
  /**
   * Puts the default cursor back.
   */
  ClearWaitCursorTask(LoadIndicatorsTask loadindicatorstask) {
    task = loadindicatorstask;
  }

  public void run() {
    task.action.parent.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  final LoadIndicatorsTask task;
}
