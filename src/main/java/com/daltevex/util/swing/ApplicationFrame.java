package com.daltevex.util.swing;

import com.daltevex.application.ApplicationContext;

import java.io.File;

import javax.swing.JFrame;

/**
 * A frame of the application, titled by the application's name and the name of what it shows.
 */
public class ApplicationFrame extends JFrame {

    private final ApplicationContext application;

    public ApplicationFrame(ApplicationContext application) {
        // The title starts as the application's name alone, as updateTitle(null) would give.
        super(application.getName());
        this.application = application;
    }

    /**
     * Titles the frame "title - application name", or the application name alone for a null title.
     */
    public void updateTitle(String title) {
        // For example, "data.csv" gives the title "data.csv - Viewer" for an application named
        // "Viewer".
        setTitle(title == null ? application.getName() : title + " - " + application.getName());
    }

    public void setCurrentFileName(String fileName) {
        updateTitle(fileName);
    }

    /**
     * Titles the frame by the file's name and tells the window system which document it shows.
     */
    public void setCurrentFile(File file) {
        // The file must not be null: getName would throw after the property has already been set.
        getRootPane().putClientProperty("Window.documentFile", file);
        setCurrentFileName(file.getName());
    }
}
