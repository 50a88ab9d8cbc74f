/*
 * IndustryBrowserTask posts this from its finally block, so the browser action's parent gets the
 * default cursor back whether or not the load succeeded.
 */
package com.daltevex.application.info.actions;

import java.awt.Cursor;

class ResetBrowserCursorTask implements Runnable {
  /**
   * Puts the default cursor back.
   */
  ResetBrowserCursorTask(IndustryBrowserTask industrybrowsertask) {
    task = industrybrowsertask;
  }

  public void run() {
    task.action.parent.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  final IndustryBrowserTask task;
}
