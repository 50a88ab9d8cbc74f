/*
 * Listens to the dialog's Cancel button and only hides the dialog, so the open action the dialog
 * holds is not run.
 */
package com.daltevex.data.db;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the dialog without opening anything.
 */
class CancelListener implements ActionListener {
    final OpenDatabaseDialog dialog;

    CancelListener(OpenDatabaseDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        dialog.setVisible(false);
    }
}
