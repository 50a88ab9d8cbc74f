/*
 * Moves a GeoMapView2's zoom state linearly from its current values to a target zoom window on a
 * separate thread. It repaints after each step until the interpolator finishes or cancel is
 * called.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.soom.lens.zoom.selection.ZoomWindow;
import com.daltevex.util.animation.Interpolator;

/**
 * Interpolates the view's zoom state towards a target window over two seconds.
 */
class ZoomAnimator extends AnimationThread {

    /**
     * volatile, so a cancel issued from another thread is seen by the loop.
     */
    private volatile boolean cancelled = false;
    final ZoomWindow target;

    ZoomAnimator(GeoMapView2 view, ZoomWindow newWindow) {
        super(view);
        target = newWindow;
    }

    @Override
    public void run() {
        // Start values are read once, so every step interpolates from the state at the moment the
        // thread began.
        double startRadiusX = view.zoomState.getRadiusX();
        double startRadiusY = view.zoomState.getRadiusY();

        double startCenterX = view.zoomState.getCenterX();
        double startCenterY = view.zoomState.getCenterY();

        double startMagnification = view.zoomState.getMagnification();

        Interpolator ticker = new Interpolator(0.0, 1.0, 2000L);
        // The body runs at least once, so an animator cancelled before it runs still applies one
        // step.
        do {
            double x = ticker.getValue();

            // Each value is start + x·(target − start); e.g. a magnification going from 1 to 3
            // gives 1.5 at x = 0.25.
            final double radiusX = startRadiusX + x * (target.getRadiusX() - startRadiusX);
            final double radiusY = startRadiusY + x * (target.getRadiusY() - startRadiusY);

            final double centerX = startCenterX + x * (target.getCenterX() - startCenterX);
            final double centerY = startCenterY + x * (target.getCenterY() - startCenterY);

            final double magnification = startMagnification + x * (target.getMagnification() - startMagnification);

            // All five values are written under renderLock, so a paint never sees a half-updated
            // state.
            synchronized (view.renderLock) {
                view.zoomState.setRadiusX(radiusX);
                view.zoomState.setRadiusY(radiusY);

                view.zoomState.setCenterX(centerX);
                view.zoomState.setCenterY(centerY);

                view.zoomState.setMagnification(magnification);
            }
            view.repaint();
        } while (!ticker.isFinished() && !cancelled);
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

}
