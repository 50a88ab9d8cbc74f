package com.daltevex.button.toggle;

/**
 * A state that a toggle button steps through, from 0 to the state count less one.
 */
public interface ToggleModel {

    public int getState();

    /**
     * States run from 0 to this count less one; ToggleButtonHandler wraps around at it.
     */
    public int getStateCount();

    /**
     * Tells the listeners when the state changes.
     */
    public void setState(int state);

    public void addToggleListener(ToggleListener listener);
}
