package com.daltevex.util.swing.actions;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JToolBar;

/**
 * The tool bar of the program's actions: plug-ins add their actions to it and take them away.
 */
public class ActionToolBar extends JToolBar {

    public void add(Action[] actions) {
        for (int i = 0; i < actions.length; i++) {
            // JToolBar makes one button for each action.
            add(actions[i]);
        }
    }

    /**
     * Takes away the buttons of the action.
     */
    public void remove(Action action) {
        // getComponents returns an array, so removing buttons while walking it skips none.
        final Component[] components = getComponents();
        for (int i = 0; i < components.length; i++) {
            // Buttons are matched by identity, and every button of the action is removed.
            if (components[i] instanceof AbstractButton && ((AbstractButton) components[i]).getAction() == action) {
                remove(components[i]);
            }
        }
    }
}
