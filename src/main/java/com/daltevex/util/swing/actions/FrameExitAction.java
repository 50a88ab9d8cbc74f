package com.daltevex.util.swing.actions;

import com.daltevex.util.swing.action.ExitAction;

/**
 * The program's exit action as the action manager is given it: the frame's size manager, which
 * keeps the frame's bounds before it ends the program.
 */
public interface FrameExitAction extends ExitAction {
}
