package com.daltevex.util.swing.popup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * Shows a popup menu where the mouse is when the platform's popup trigger is pressed or released.
 */
public class PopupListener extends MouseAdapter {
    private final JPopupMenu popup;

    public PopupListener(JPopupMenu popup) {
        this.popup = popup;
    }

    /**
     * Platforms differ on whether the popup trigger comes on press or on release, so both are
     * checked.
     */
    @Override
    public void mousePressed(MouseEvent event) {
        showPopup(event);
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        showPopup(event);
    }

    private void showPopup(MouseEvent event) {
        if (event.isPopupTrigger()) {
            // The coordinates are relative to the component the event came from.
            popup.show(event.getComponent(), event.getX(), event.getY());
        }
    }
}
