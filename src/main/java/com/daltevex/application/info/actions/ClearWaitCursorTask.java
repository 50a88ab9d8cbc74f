package com.daltevex.application.info.actions;

import java.awt.Cursor;

// Referenced classes of package com.daltevex.application.info.actions:
//            LoadIndicatorsTask

class ClearWaitCursorTask implements Runnable {
  /**
   * Puts the default cursor back; 0 is Cursor.DEFAULT_CURSOR.
   */
  ClearWaitCursorTask(LoadIndicatorsTask loadindicatorstask) {
    task = loadindicatorstask;
  }

  public void run() {
    task.action.parent.setCursor(new Cursor(0));
  }

  final LoadIndicatorsTask task;
}
