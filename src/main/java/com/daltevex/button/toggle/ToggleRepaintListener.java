package com.daltevex.button.toggle;

/**
 * Repaints the button when its model's state changes.
 */
class ToggleRepaintListener implements ToggleListener {
    final ToggleButton button;

    ToggleRepaintListener(ToggleButton button) {
        this.button = button;
    }

    public void handle(ToggleEvent event) {
        // The event is not read; every change repaints.
        button.repaint();
    }
}
