package com.daltevex.button;

import java.awt.Component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Repaints a component on every change of the model it listens to.
 */
class RepaintChangeListener implements ChangeListener {
    final Component component;

    RepaintChangeListener(Component component) {
        this.component = component;
    }

    public void stateChanged(ChangeEvent e) {
        // Repaints on every event, whether or not the change alters the look.
        component.repaint();
    }
}
