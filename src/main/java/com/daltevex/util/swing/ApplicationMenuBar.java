package com.daltevex.util.swing;

import com.daltevex.application.ApplicationContext;

import javax.swing.JMenuBar;

/**
 * The menu bar of an application frame; subclasses reach the application context through it.
 */
public class ApplicationMenuBar extends JMenuBar {

    /**
     * This is fixed at construction for the life of the menu bar.
     */
    protected final ApplicationContext applicationContext;

    public ApplicationMenuBar(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }
}
