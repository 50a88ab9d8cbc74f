package com.daltevex.util.swing;

import com.daltevex.application.ApplicationContext;

import javax.swing.JPanel;

/**
 * A panel of the application; subclasses reach the application context through it.
 */
public class ApplicationPanel extends JPanel {

    /**
     * This is fixed at construction for the life of the panel.
     */
    protected final ApplicationContext applicationContext;

    public ApplicationPanel(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }
}
