package com.daltevex.util.swing.action;

import javax.swing.Action;

/**
 * The action that shows the program's about box, as the action provider gives it out to the help
 * menu, the logo, the tool bar and the system's about event.
 */
public interface AboutBoxAction extends Action {
}
