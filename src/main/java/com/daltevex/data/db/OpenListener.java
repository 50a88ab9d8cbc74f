package com.daltevex.data.db;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the database that the dialog's entries name.
 */
class OpenListener implements ActionListener {
    final OpenDatabaseDialog dialog;

    OpenListener(OpenDatabaseDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        // Passes the button's event on to the open action unchanged.
        dialog.open(event);
    }
}
