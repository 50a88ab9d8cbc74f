/*
 * Opens a modal dialog holding the startup options panel. The name comes from the current labels
 * and is refreshed by a PreferencesLabelListener. The action is enabled only if reading the
 * working directory is permitted.
 */
package com.daltevex.application.info.actions;

import com.daltevex.application.info.scope.v3.StartupOptionsPanel;
import com.daltevex.i18n.ResourceManager;
import com.daltevex.i18n.labels.Labels;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * This action opens the options view.
 */

public final class PreferencesAction extends AbstractAction {
    private final JFrame frame;
    private final ResourceManager resources;
    private Labels labels;

    /**
     * Creates the preferences action
     *
     * @param frame the frame.
     * @param resources the resource bundle.
     */
    public PreferencesAction(final JFrame frame, ResourceManager resources) {
        this.frame = frame;
        this.resources = resources;

        Labels r = resources.getLabels();
        // Without labels no listener is registered, and the name falls back to Preferences.
        if (r != null) {
            r.addLabelListener(new PreferencesLabelListener(this, r));
        }

        applyLabels(r);

        // Shortcut
        putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK | InputEvent.ALT_MASK));
        // The icon is optional; a missing resource leaves the action without one.
        URL urlIcon = resources.getResource("preferences.png");
        if (urlIcon != null) {
            Icon icon = new ImageIcon(urlIcon);
            putValue(SMALL_ICON, icon);
        }

        enableIfReadable();
    }

    /**
     * Called when the action is executed. In our case, popups up the InfoScope preferences
     * dialog.
     *
     * @param e the action event.
     */
    public final void actionPerformed(final ActionEvent e) {
        // Uses the labels last applied, so the title matches the action name without its ellipsis.
        String title = labels != null ? (String) labels.get("action.preferences.label", "Preferences") : "Preferences";
        JDialog dialog = new JDialog(frame, title, true);
        dialog.setContentPane(new StartupOptionsPanel(resources, resources));

        // Position and show the dialog.
        dialog.pack();
        dialog.setLocationRelativeTo(frame);
        // The dialog is modal, so this call blocks until the user closes it.
        dialog.setVisible(true);
    }

    final void applyLabels(final Labels labels) {
        // Stored for actionPerformed, which builds the dialog title from the same labels.
        this.labels = labels;

        // Label
        String label = labels != null ? (String) labels.get("action.preferences.label", "Preferences") : "Preferences";
        putValue(NAME, label + "...");
    }

    /**
     * With no security manager the action is enabled; with one, a refused read of the current
     * directory disables it.
     */
    private void enableIfReadable() {
        try {
            SecurityManager securityManager = System.getSecurityManager();
            if (securityManager != null) {
                securityManager.checkRead(".");
            }

            setEnabled(true);
        } catch (Exception e) {
            setEnabled(false);
        }
    }
}
