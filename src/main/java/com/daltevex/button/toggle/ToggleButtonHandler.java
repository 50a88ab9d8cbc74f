package com.daltevex.button.toggle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Steps the model to its next state, after the last back to the first, each time the button is
 * pressed.
 */
public class ToggleButtonHandler implements ActionListener {

    private final ToggleModel model;

    public ToggleButtonHandler(ToggleButton button, ToggleModel model) {
        this.model = model;
        button.addActionListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        // Wraps after the last state: with 3 states, 2 goes to 0. The state count must be above
        // zero, or the % throws.
        model.setState((model.getState() + 1) % model.getStateCount());
    }
}
