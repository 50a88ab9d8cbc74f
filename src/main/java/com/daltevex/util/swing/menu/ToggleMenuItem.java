package com.daltevex.util.swing.menu;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

/**
 * A check box menu item that shows and sets the selected state of its action.
 */
public class ToggleMenuItem extends JCheckBoxMenuItem {

    /**
     * Swing keeps the check box and the action's selected state in step.
     */
    public ToggleMenuItem(Action action) {
        super(action);
    }
}
