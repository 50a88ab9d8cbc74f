package com.daltevex.util.swing.action;

import java.awt.Container;

import javax.swing.Action;

/**
 * The action that prints what the main window shows, as the action provider gives it out.
 */
public interface PrintAction extends Action {

    /**
     * The container to print; the main panel sets it when it shows a dataset.
     */
    public void setParent(Container parent);
}
