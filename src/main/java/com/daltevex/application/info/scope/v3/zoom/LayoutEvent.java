package com.daltevex.application.info.scope.v3.zoom;

/**
 * Tells that the window of a range view changed; a null layout means the views go straight to
 * the new window.
 */
public class LayoutEvent {
    private final Layout layout;

    public LayoutEvent(Layout layout) {
        this.layout = layout;
    }

    public Layout getLayout() {
        // RangeView.setRange always sends null, so its listeners jump straight to the new window.
        return layout;
    }
}
