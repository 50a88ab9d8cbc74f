/*
 * Background thread that moves the view's camera from its current state toward a target zoom
 * window. Each step reads t from an Interpolator built with 0.0, 1.0 and 2000L, blends each camera
 * value linearly, writes the values under the view's lock and repaints. It stops when the
 * interpolator finishes or cancel has been called.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.soom.lens.zoom.selection.ZoomWindow;
import com.daltevex.util.animation.Interpolator;

class ZoomAnimationThread extends AbstractGeoThread {

  /**
   * Volatile, so the loop sees the flag that cancel sets from another thread.
   */
  private volatile boolean cancelled = false;

  private final ZoomWindow zoomTarget;

  final GeoMapView view;

  ZoomAnimationThread(GeoMapView view, final ZoomWindow animationTarget) {
    super(view);
    this.view = view;
    this.zoomTarget = animationTarget;
  }

  @Override
  public void run() {
    // Start values are read once, outside the lock.
    double startFocusWidth = view.camera.getRadiusX();
    double startFocusHeight = view.camera.getRadiusY();
    double startCenterX = view.camera.getCenterX();
    double startCenterY = view.camera.getCenterY();
    double startMagnification = view.camera.getMagnification();
    final Interpolator animator = new Interpolator(0.0, 1.0, 2000L);
    do {
      double t = animator.getValue();
      // Linear blend: at t = 0.5, a radius moving from 0.05 toward 0.25 is 0.05 + 0.5 * 0.2 =
      // 0.15.
      double focusWidth = startFocusWidth + t * (zoomTarget.getRadiusX() - startFocusWidth);
      double focusHeight = startFocusHeight + t * (zoomTarget.getRadiusY() - startFocusHeight);
      double centerX = startCenterX + t * (zoomTarget.getCenterX() - startCenterX);
      double centerY = startCenterY + t * (zoomTarget.getCenterY() - startCenterY);
      double magnification = startMagnification + t * (zoomTarget.getMagnification() - startMagnification);

      // All five values are written in one locked block, so paintFeatures never sees a
      // half-updated camera.
      synchronized (view.lock) {
        view.camera.setRadiusX(focusWidth);
        view.camera.setRadiusY(focusHeight);
        view.camera.setCenterX(centerX);
        view.camera.setCenterY(centerY);
        view.camera.setMagnification(magnification);
      }
      // The loop body runs at least once, so even an already cancelled thread applies one step.
      view.repaint();
    } while (!animator.isFinished() && !cancelled);
  }

  @Override
  public void cancel() {
    cancelled = true;
  }
}
