package com.daltevex.button.toggle;

/**
 * A change of a toggle model's state.
 */
public class ToggleEvent {

    private final ToggleModel model;

    public ToggleEvent(ToggleModel model) {
        this.model = model;
    }

    public ToggleModel getModel() {
        // The model that changed; the event carries no state of its own, so read it from the
        // model.
        return model;
    }
}
