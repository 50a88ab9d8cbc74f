package com.daltevex.util.swing.menu;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * Shows a popup menu where the platform's popup gesture happens (on press or on release).
 */
public class PopupMenuMouseListener extends MouseAdapter {

    private final JPopupMenu menu;

    public PopupMenuMouseListener(JPopupMenu menu) {
        this.menu = menu;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        showIfTrigger(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        showIfTrigger(e);
    }

    private void showIfTrigger(MouseEvent e) {
        if (e.isPopupTrigger()) {
            menu.show(e.getComponent(), e.getX(), e.getY());
        }
    }
}
