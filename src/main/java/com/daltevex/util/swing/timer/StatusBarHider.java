package com.daltevex.util.swing.timer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

/**
 * Hides the status bar and lets its parent lay out without it.
 */
class StatusBarHider implements ActionListener {
    final JComponent statusBar;

    StatusBarHider(JComponent statusBar) {
        this.statusBar = statusBar;
    }

    /**
     * The status bar must have a parent by the time the timer fires.
     */
    public void actionPerformed(ActionEvent e) {
        statusBar.setVisible(false);
        // Validating the parent lays it out again, so the other components take the freed space.
        statusBar.getParent().validate();
    }
}
