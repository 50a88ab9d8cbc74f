package com.daltevex.application.info.actions;

import java.awt.Cursor;

// Referenced classes of package com.daltevex.application.info.actions:
//            IndustryBrowserTask

class ResetBrowserCursorTask implements Runnable {
  /**
   * Puts the default cursor back; 0 is Cursor.DEFAULT_CURSOR.
   */
  ResetBrowserCursorTask(IndustryBrowserTask industrybrowsertask) {
    task = industrybrowsertask;
  }

  public void run() {
    task.action.parent.setCursor(new Cursor(0));
  }

  final IndustryBrowserTask task;
}
