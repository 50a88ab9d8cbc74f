/*
 * Action labelled "Edit properties..." with a Ctrl+E accelerator and mnemonic E. It is created
 * disabled, so it stays inert in menus until a caller enables it.
 */
package com.daltevex.application.info.actions;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;

public class EditPropertiesAction extends AbstractAction {

  public EditPropertiesAction() {
    super("Edit properties...");
    setEnabled(false);
    putValue(Action.SHORT_DESCRIPTION, "Edit properties");
    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK));
    putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_E));
  }

  public void actionPerformed(ActionEvent actionevent) {
  }
}
