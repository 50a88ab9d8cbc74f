/*
 * Turns each mouse click into an ActionEvent carrying the given source and a null command, and
 * hands it straight to the action's actionPerformed method.
 */
package com.daltevex.util.swing.color;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;

/**
 * Performs the action when the control is clicked.
 */
class ActionClickListener extends MouseAdapter {
    final Action action;
    final Object source;

    ActionClickListener(Action action, Object source) {
        this.action = action;
        this.source = source;
    }

    public void mouseClicked(MouseEvent e) {
        action.actionPerformed(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, null));
    }
}
