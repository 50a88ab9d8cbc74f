package com.daltevex.util.config;

import javax.swing.Action;

/**
 * The on/off choice of the options menu that switches the rendering preferences, as the action
 * provider gives it out.
 */
public interface AntialiasingAction extends Action {
}
