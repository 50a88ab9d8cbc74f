/*
 * Holds a toggle state and its state count, and tells each registered listener, in the order
 * added, after setState changes the state; ToggleButtonHandler steps it on each press and
 * ToggleRepaintListener repaints the button.
 */
package com.daltevex.button.toggle;

import java.util.Vector;

/**
 * A toggle model over a fixed number of states.
 */
public class DefaultToggleModel implements ToggleModel {

    private final int stateCount;
    private int state;
    private final Vector listeners = new Vector();

    public DefaultToggleModel(int stateCount, int state) {
        this.stateCount = stateCount;
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public int getStateCount() {
        return stateCount;
    }

    public void setState(int state) {
        // Setting the current state again tells no one, so listeners hear only real changes.
        if (this.state != state) {
            this.state = state;
            final ToggleEvent event = new ToggleEvent(this);
            for (int i = 0; i < listeners.size(); i++) {
                ((ToggleListener) listeners.elementAt(i)).handle(event);
            }
        }
    }

    public void addToggleListener(ToggleListener listener) {
        listeners.addElement(listener);
    }
}
