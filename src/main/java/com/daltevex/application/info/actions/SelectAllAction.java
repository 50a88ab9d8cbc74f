/*
 * Selects every row that the context's column model reports as visible, passing itself as the
 * selection source. Name and tooltip follow the properties model through SelectAllListener, and
 * the action is enabled only while a context is set.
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
 * Select all selectable items
 *
 */
public class SelectAllAction extends AbstractAction {

  private DataContext context;

  public SelectAllAction(PropertiesModel model) {
    this(null, model);
  }

  public SelectAllAction(DataContext context, PropertiesModel model) {
    updateLabels(model);

    model.addPropertiesListener(new SelectAllListener(this, model));

    putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_A, Event.CTRL_MASK));
    putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_A));

    this.context = context;
    updateEnabled();
  }

  /**
   * Row count and visibility are read on each pass; hidden rows are skipped rather than
   * deselected, so with four rows and row 2 hidden, rows 0, 1 and 3 are selected and row 2 keeps
   * its earlier state.
   */
  public void actionPerformed(ActionEvent e) {
		for (int i = 0; i < context.getColumnModel().getRowCount(); i++) {
			if (context.getColumnModel().isRowVisible(i))
				context.getSelectionModel().select(this, i);
		}
  }

  public void setContext(DataContext context) {
    this.context = context;
    updateEnabled();
  }

  /**
   * Package-private for SelectAllListener; "Select All" is the default passed to getProperty.
   */
  void updateLabels(PropertiesModel model) {
    String name = (String) model.getProperty("action.selectall.label", "Select All");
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
