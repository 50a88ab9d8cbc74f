package com.daltevex.application.info.actions;

import com.daltevex.util.file.filter.InfoModelFileFilter;

/**
 * Runs the owner's action through the open action's URL loader, passing a new data file filter on each
 * run.
 */
class OpenUrlTask implements Runnable {
  OpenUrlTask(OpenUrlRunnable openUrlRunnable) {
    owner = openUrlRunnable;
  }

  public void run() {
    // The URL and the name are read from the owner's action when the task runs, not when it is
    // built.
    owner.action.action.openUrl(owner.action.url, owner.action.name, new InfoModelFileFilter());
  }

  final OpenUrlRunnable owner;
}
