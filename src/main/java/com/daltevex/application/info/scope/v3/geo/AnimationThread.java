package com.daltevex.application.info.scope.v3.geo;

/**
 * Background thread that animates a map view and can be cancelled.
 */
public abstract class AnimationThread extends Thread {

    final GeoMapView2 view;

    public AnimationThread(GeoMapView2 view) {
        this.view = view;
    }

    /**
     * run must return soon after cancel, because animateTo joins the thread before starting the
     * next one.
     */
    public abstract void cancel();

}
