package com.daltevex.util.theme;

import com.daltevex.application.ApplicationContext;
import com.daltevex.util.swing.MainFrame;

/**
 * Puts the theme manager's look and feel on the application's main frame. Without a theme manager
 * the frame keeps the look and feel installed at start.
 */
public class ThemeInstaller {

    /**
     * The application context is not read here.
     */
    public static void install(ApplicationContext application, ThemeManager themeManager, MainFrame frame) {
        // Without a theme manager the frame is left untouched.
        if (themeManager != null) {
            themeManager.install(frame);
        }
    }
}
