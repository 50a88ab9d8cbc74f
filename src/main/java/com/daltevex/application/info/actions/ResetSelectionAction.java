/*
 * Clears the data context's selection model. Name and tooltip come from the properties model and
 * are refreshed by ResetSelectionListener on each properties change. The action is enabled exactly
 * when a context is set, so the one-argument form stays disabled until setContext supplies one,
 * and passing null disables it again.
 */
package com.daltevex.application.info.actions;

import java.awt.Event;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

import com.daltevex.application.info.session.DataContext;
import com.daltevex.properties.model.PropertiesModel;

/**
 * Reset selection
 *
 */
public class ResetSelectionAction extends AbstractAction {

  private DataContext context;

  public ResetSelectionAction(PropertiesModel model) {
    this(null, model);
  }

  public ResetSelectionAction(DataContext context, PropertiesModel model) {
    updateLabels(model);

		model.addPropertiesListener(new ResetSelectionListener(this, model));

    putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_N, Event.CTRL_MASK));
    putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_N));

    this.context = context;
    updateEnabled();
  }

  /**
   * Requires a non-null context.
   */
  public void actionPerformed(ActionEvent e) {
    context.getSelectionModel().clear();
  }

  public void setContext(DataContext context) {
    this.context = context;
    updateEnabled();
  }

  /**
   * Package-private for ResetSelectionListener; "Reset Selection" is the default passed to
   * getProperty.
   */
  void updateLabels(PropertiesModel model) {
    String name = (String) model.getProperty("action.resetselection.label", "Reset Selection");
    putValue(NAME, name);
    putValue(SHORT_DESCRIPTION, name);
  }

  private void updateEnabled() {
    if ((context != null) )
      setEnabled(true);
    else
      setEnabled(false);
  }

}
