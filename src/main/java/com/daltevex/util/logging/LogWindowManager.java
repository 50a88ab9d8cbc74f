package com.daltevex.util.logging;

/**
 * The one place the program hands its log windows to; a window added here is shown.
 */
public class LogWindowManager {

    private static final LogWindowManager INSTANCE = new LogWindowManager();

    public static LogWindowManager getInstance() {
        return INSTANCE;
    }

    public void addLogWindow(LogWindow window) {
        // The window is only shown; it is not kept here.
        window.setVisible(true);
    }
}
