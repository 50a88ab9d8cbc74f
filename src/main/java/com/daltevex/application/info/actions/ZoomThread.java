/*
 * ZoomWorker that makes one zoomTo call on its target, with the spring model and mode captured
 * when ZoomAction created it. cancel only sets the cancelled flag.
 */
package com.daltevex.application.info.actions;

import com.daltevex.application.info.scope.v3.spring.SpringModel;
import com.daltevex.application.info.scope.v3.zoom.ZoomController;

class ZoomThread extends ZoomWorker {
  ZoomThread(ZoomAction zoomaction, ZoomController target, SpringModel state, int mode) {
    super(zoomaction);
    cancelled = false;
    this.target = target;
    this.state = state;
    this.mode = mode;
  }

  @Override
  public void run() {
    target.zoomTo(state, mode);
  }

  @Override
  public void cancel() {
    cancelled = true;
  }

  private boolean cancelled = false;
  final ZoomController target;
  final SpringModel state;
  final int mode;
}
