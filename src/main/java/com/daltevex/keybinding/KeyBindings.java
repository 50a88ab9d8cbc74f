package com.daltevex.keybinding;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.KeyStroke;

/**
 * Binds actions to their accelerator keys in a component's input and action maps.
 */
public class KeyBindings {

    /**
     * Binds the action's accelerator key, under the action itself as the binding's name; an action
     * without an accelerator is not bound. Binding the same action again changes nothing.
     */
    public static void bind(InputMap inputMap, ActionMap actionMap, Action action) {
        final KeyStroke key = (KeyStroke) action.getValue(Action.ACCELERATOR_KEY);
        if (key != null) {
            // The action is its own key in both maps, so rebinding it replaces the same entries.
            inputMap.put(key, action);
            // The action map resolves that name back to the action itself.
            actionMap.put(action, action);
        }
    }
}
