package com.daltevex.application.info.actions;

import java.awt.Cursor;

// Referenced classes of package com.daltevex.application.info.actions:
//            IndustryBrowserTask

class ShowBrowserWaitCursorTask implements Runnable {
  /**
   * Shows the wait cursor on the browser action's parent; 3 is Cursor.WAIT_CURSOR.
   */
  ShowBrowserWaitCursorTask(IndustryBrowserTask industrybrowsertask) {
    task = industrybrowsertask;
  }

  public void run() {
    task.action.parent.setCursor(new Cursor(3));
  }

  final IndustryBrowserTask task;
}
