package com.daltevex.util.swing.menu;

import javax.swing.Action;
import javax.swing.JRadioButtonMenuItem;

/**
 * A radio menu item that shows and sets the selected state of its action.
 */
public class RadioMenuItem extends JRadioButtonMenuItem {

    /**
     * Swing keeps the item's selection and the action's selected state in step.
     */
    public RadioMenuItem(Action action) {
        super(action);
    }
}
