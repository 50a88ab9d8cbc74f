package com.daltevex.util.swing.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An action that is on or off. Its state is the action's SELECTED_KEY, so a check box or radio
 * item made from the action shows it and sets it when clicked, before the action is performed.
 */
public class ToggleAction extends AbstractAction {

    public ToggleAction() {
        setSelected(false);
    }

    public ToggleAction(String name) {
        super(name);
        setSelected(false);
    }

    public String getName() {
        return (String) getValue(NAME);
    }

    public boolean isSelected() {
        // False when the value is absent or not a Boolean.
        return Boolean.TRUE.equals(getValue(SELECTED_KEY));
    }

    public void setSelected(boolean selected) {
        // Set in both constructors, so a check item made from the action starts unchecked instead
        // of with no state.
        putValue(SELECTED_KEY, Boolean.valueOf(selected));
    }

    /**
     * The state has already been set by the item that was clicked; subclasses act on it.
     */
    public void actionPerformed(ActionEvent e) {
    }
}
