package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.soom.lens.zoom.selection.ZoomSelection;
import com.daltevex.util.animation.Animator;

/**
 * Interpolates the camera linearly from its current state to the target over 2000 ms.
 */
class ZoomAnimationThread extends AbstractGeoThread {

  private boolean cancelled = false;

  private final ZoomSelection zoomTarget;

  final GeoMapView view;

  ZoomAnimationThread(GeoMapView view, final ZoomSelection animationTarget) {
    super(view);
    this.view = view;
    this.zoomTarget = animationTarget;
  }

  @Override
  public void run() {
    // The start state is captured once, so each step interpolates from a fixed origin.
    double startFocusWidth = view.camera.getFocusWidth();
    double startFocusHeight = view.camera.getFocusHeight();
    double startCenterX = view.camera.getCenterX();
    double startCenterY = view.camera.getCenterY();
    double startMagnification = view.camera.getMagnification();
    final Animator animator = new Animator(0.0, 1.0, 2000L);
    do {
      double t = animator.getValue();
      double focusWidth = startFocusWidth + t * (zoomTarget.getFocusWidth() - startFocusWidth);
      double focusHeight = startFocusHeight + t * (zoomTarget.getFocusHeight() - startFocusHeight);
      double centerX = startCenterX + t * (zoomTarget.getCenterX() - startCenterX);
      double centerY = startCenterY + t * (zoomTarget.getCenterY() - startCenterY);
      double magnification = startMagnification + t * (zoomTarget.getMagnification() - startMagnification);

      // The five setters run under the view lock, so a paint never sees a half-updated camera.
      synchronized (view.lock) {
        view.camera.setFocusWidth(focusWidth);
        view.camera.setFocusHeight(focusHeight);
        view.camera.setCenterX(centerX);
        view.camera.setCenterY(centerY);
        view.camera.setMagnification(magnification);
      }
      view.repaint();
    } while (!animator.isFinished() && !cancelled);
  }

  @Override
  public void cancel() {
    cancelled = true;
  }
}
