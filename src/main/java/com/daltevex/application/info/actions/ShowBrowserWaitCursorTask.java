package com.daltevex.application.info.actions;

import java.awt.Cursor;

class ShowBrowserWaitCursorTask implements Runnable {
  /**
   * Shows the wait cursor on the browser action's parent.
   */
  ShowBrowserWaitCursorTask(IndustryBrowserTask industrybrowsertask) {
    task = industrybrowsertask;
  }

  public void run() {
    task.action.parent.setCursor(new Cursor(Cursor.WAIT_CURSOR));
  }

  final IndustryBrowserTask task;
}
