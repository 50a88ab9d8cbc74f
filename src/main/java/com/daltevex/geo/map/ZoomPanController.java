package com.daltevex.geo.map;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.SwingUtilities;

/**
 * Lets the mouse zoom and pan a map: the wheel zooms about the pointer, 1.25 times a notch, and a
 * drag with the right or middle button moves the map (the left button stays with the pickers).
 */
public class ZoomPanController extends MouseAdapter {

    private final MapPanel map;
    private int lastX;
    private int lastY;

    public ZoomPanController(MapPanel map) {
        this.map = map;
        map.addMouseListener(this);
        map.addMouseMotionListener(this);
        map.addMouseWheelListener(this);
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // Recorded on every press, so each drag starts its deltas from the press point.
        lastX = e.getX();
        lastY = e.getY();
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        // Left drags are ignored here. Each event pans by the step since the last one, and the
        // step is then reset.
        if (!SwingUtilities.isLeftMouseButton(e)) {
            map.pan(e.getX() - lastX, e.getY() - lastY);
            lastX = e.getX();
            lastY = e.getY();
        }
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent e) {
        // Rotation -1 (one notch away from the user) zooms by 1.25. Rotation +1 zooms by 0.8, and
        // -2 by 1.5625.
        map.zoom(Math.pow(1.25, -e.getWheelRotation()), e.getX(), e.getY());
    }
}
