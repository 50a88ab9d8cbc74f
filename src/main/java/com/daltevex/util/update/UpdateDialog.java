/*
 * Shows the outcome of an update check as a modal message box over the frame. A found update is
 * described by the update itself, no update names the installed version and release, and a failed
 * check shows the exception's message under an error icon.
 */
package com.daltevex.util.update;

import com.daltevex.application.VersionHolder;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Shows over the frame the outcome of an update check that the user asked for.
 */
public class UpdateDialog {

    private final JFrame frame;

    public UpdateDialog(JFrame frame) {
        this.frame = frame;
    }

    void showUpdate(Update update, VersionHolder installed, Release release) {
        JOptionPane.showMessageDialog(frame, update.describe(installed, release), "Update available",
                JOptionPane.INFORMATION_MESSAGE);
    }

    void showNoUpdate(VersionHolder installed, Release release) {
        // A null release ends the sentence straight after the version's text, so no release part
        // is shown; otherwise the release's text is put in brackets before the full stop.
        JOptionPane.showMessageDialog(frame, "You have the newest version, " + installed
                + (release != null ? " (release " + release + ")." : "."), "No update",
                JOptionPane.INFORMATION_MESSAGE);
    }

    void showError(Exception e) {
        JOptionPane.showMessageDialog(frame, "The update check failed: " + e.getMessage(), "Update check",
                JOptionPane.ERROR_MESSAGE);
    }
}
