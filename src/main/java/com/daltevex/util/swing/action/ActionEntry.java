package com.daltevex.util.swing.action;

/**
 * An entry of the program's action array: a language of the language menu, shown as a radio item
 * there. The controller selects and performs the entry whose name is the dataset's.
 */
public abstract class ActionEntry extends ToggleAction {

    public ActionEntry(String name) {
        // Starts unselected, as ToggleAction's constructor leaves it.
        super(name);
    }
}
