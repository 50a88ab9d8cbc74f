/*
 * Thread base for zoom jobs that keeps the owning action and requires a cancel method, which
 * ZoomAction calls before joining.
 */
package com.daltevex.application.info.actions;

public abstract class ZoomWorker extends Thread {

  public ZoomWorker(ZoomAction zoomaction) {
    owner = zoomaction;
  }

  public abstract void cancel();

  final ZoomAction owner;
}
