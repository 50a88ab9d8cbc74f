package com.daltevex.util.swing.action;

import javax.swing.Action;

/**
 * The action that ends the program, as the action provider gives it out to the file menu and the
 * system's quit event.
 */
public interface ExitAction extends Action {
}
