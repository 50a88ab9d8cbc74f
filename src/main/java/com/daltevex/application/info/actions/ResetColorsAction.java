/*
 * Clears the session selection and hands the emptied selection to the color map, then moves an
 * optional combo box back to its first entry. Name and tooltip follow the properties model through
 * ResetColorsListener. The action is enabled only while both context and scope are set, so the
 * one-argument constructor leaves it disabled until setContext and setScope run.
 */
package com.daltevex.application.info.actions;

import java.awt.Event;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;
import javax.swing.KeyStroke;

import com.daltevex.application.info.session.DataContext;
import com.daltevex.properties.model.PropertiesModel;

/**
 * Reset colors
 *
 */
public class ResetColorsAction extends AbstractAction {

  /**
   * Optional; when present, actionPerformed selects index 0, so the combo must hold at least one
   * item.
   */
  private JComboBox combo;

  private DataContext context;

  private com.daltevex.application.info.scope.v3.colormap.ColorMap scope;

  public ResetColorsAction(PropertiesModel model) {
    this(null, null, model);
  }

  public ResetColorsAction(DataContext context, com.daltevex.application.info.scope.v3.colormap.ColorMap scope, PropertiesModel model) {
    updateLabels(model);

    model.addPropertiesListener(new ResetColorsListener(this, model));

    putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_C, Event.CTRL_MASK));
    putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_C));

    this.context = context;
    this.scope = scope;
    updateEnabled();
  }

  /**
   * Requires context and scope; the selection is cleared before setSelection so the color map
   * receives the empty selection.
   */
  public void actionPerformed(ActionEvent e) {
		context.getSelectionModel().clear();
		scope.setSelection(context.getSelectionModel());
    if (combo != null)
      combo.setSelectedIndex(0);
  }

  public void setContext(DataContext context) {
    this.context = context;
    updateEnabled();
  }

  public void setScope(com.daltevex.application.info.scope.v3.colormap.ColorMap scope) {
    this.scope = scope;
    updateEnabled();
  }

  /**
   * Does not affect the enabled state.
   */
  public void setCombo(JComboBox c) {
    this.combo = c;
  }

  /**
   * Package-private for ResetColorsListener; "Reset Colors" is the default passed to getProperty.
   */
  void updateLabels(PropertiesModel model) {
    String name = (String) model.getProperty("action.resetcolors.label", "Reset Colors");
    putValue(NAME, name);
    putValue(SHORT_DESCRIPTION, name);
  }

  private void updateEnabled() {
    if ((context != null) && (scope != null))
      setEnabled(true);
    else
      setEnabled(false);
  }

}
