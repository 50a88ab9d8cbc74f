/*
 * Reloads a properties model on demand; it starts disabled, and setModel enables it only for a
 * non-null model.
 */
package com.daltevex.application.info.actions;

import java.awt.Event;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

import com.daltevex.properties.model.PropertiesModel;

public class ReloadPropertiesAction extends AbstractAction {

    private PropertiesModel model;

    public ReloadPropertiesAction() {
        super("Reload properties");
        setEnabled(false);
        putValue(SHORT_DESCRIPTION, "Reload properties");
        // Ctrl+Shift+R here keeps it apart from Reset All, which uses Ctrl+R.
        putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_R, Event.CTRL_MASK | Event.SHIFT_MASK));
        putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_R));
    }

    public void actionPerformed(ActionEvent evt) {
        model.reload();
    }

    public void setModel(PropertiesModel model) {
        this.model = model;
        if (model != null)
            setEnabled(true);
        else
            setEnabled(false);
    }

}
