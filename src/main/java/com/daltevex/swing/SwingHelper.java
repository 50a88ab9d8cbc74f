package com.daltevex.swing;

import java.awt.Component;
import java.awt.Point;

import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

/**
 * Helpers for placing popups over a component's window.
 */
public final class SwingHelper {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private SwingHelper() {
    }

    /**
     * The layered pane of the window that holds the component, or null when it is in none.
     */
    public static JLayeredPane getLayeredPane(Component c) {
        // The root pane is null while the component is not in a window.
        JRootPane root = SwingUtilities.getRootPane(c);
        return root != null ? root.getLayeredPane() : null;
    }

    /**
     * Converts a point on the screen to the component's coordinates.
     */
    public static Point convertPointFromScreen(Component c, int x, int y) {
        Point p = new Point(x, y);
        // Converts the point in place; a new Point is made so the caller's x and y stay untouched.
        SwingUtilities.convertPointFromScreen(p, c);
        return p;
    }
}
