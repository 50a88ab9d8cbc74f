/*
 * Event-thread task that gives the component of the OpenUrlRunnable's action the default cursor
 * again.
 */
package com.daltevex.application.info.actions;

import java.awt.Cursor;

class ResetCursorTask implements Runnable {
  ResetCursorTask(OpenUrlRunnable openUrlRunnable) {
    owner = openUrlRunnable;
  }

  public void run() {
    owner.action.component.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  final OpenUrlRunnable owner;
}
