package com.daltevex.button;

import java.awt.Component;

/**
 * The state of a button (armed, pressed, rolled over, selected) that a component can follow.
 */
public interface ButtonModel extends javax.swing.ButtonModel {

    /**
     * Has the component repainted whenever the state changes.
     */
    public void attach(Component component);
}
