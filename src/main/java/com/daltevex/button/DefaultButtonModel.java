package com.daltevex.button;

import java.awt.Component;

/**
 * The Swing button model that components can be attached to.
 */
public class DefaultButtonModel extends javax.swing.DefaultButtonModel implements ButtonModel {

    public void attach(Component component) {
        // Each call adds another listener, so attaching the same component twice repaints it twice
        // per change.
        addChangeListener(new RepaintChangeListener(component));
    }
}
