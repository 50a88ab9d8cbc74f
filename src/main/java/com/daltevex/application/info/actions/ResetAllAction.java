/*
 * Runs a combined reset: the selection, extra and filter actions fire in a fixed order, then every
 * module in the resettables list is reset. Label and tooltip come from the properties model and
 * are refreshed by a ResetAllListener. The action is enabled only while both a data context and a
 * color map scope are set; the short constructor sets neither, so the action starts disabled until
 * setContext and setScope supply them.
 */
package com.daltevex.application.info.actions;

import java.awt.Event;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;

import com.daltevex.application.info.session.DataContext;
import com.daltevex.application.info.scope.v3.ScopeModule;
import com.daltevex.properties.model.PropertiesModel;

/**
 * Reset all
 *
 */
public class ResetAllAction extends AbstractAction {

  /**
   * actionPerformed runs only element 0 of this array.
   */
  private Action[] extraActions;
  private Action extraAction;
  private Action filterAction, selectionAction;

  /**
   * Reset last by actionPerformed and must be set before the action runs; setPlugins and
   * setResettables both assign it, so the later call wins.
   */
  private List resettables;
  private DataContext context;

  private com.daltevex.application.info.scope.v3.colormap.ColorMap scope;

  /**
   * Delegates with every collaborator null and stores extraAction afterwards; the action is left
   * disabled because context and scope are null.
   */
  public ResetAllAction(Action extraAction, PropertiesModel model) {
    this(null, null, null, null, null, model);
    this.extraAction = extraAction;
  }

  public ResetAllAction(DataContext context, com.daltevex.application.info.scope.v3.colormap.ColorMap scope, Action[] extraActions, Action filterAction, Action selectionAction, PropertiesModel model) {
    updateLabels(model);

    // Each properties change makes the listener re-read the label from this same model.
    model.addPropertiesListener(new ResetAllListener(this, model));

    putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_R, Event.CTRL_MASK));
    putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_R));

    this.context = context;
    this.scope = scope;
    this.extraActions = extraActions;
    this.filterAction = filterAction;
    this.selectionAction = selectionAction;
    updateEnabled();
  }

  /**
   * Order is selection, first extra action, single extra action, filters, then modules; null
   * collaborators are skipped, and each call gets a new event with this action as source, id 0 and
   * an empty command.
   */
  public void actionPerformed(ActionEvent e) {
    if (selectionAction != null)
      selectionAction.actionPerformed(new ActionEvent(this, 0, ""));
    if (extraActions != null)
      extraActions[0].actionPerformed(new ActionEvent(this, 0, ""));
    if (extraAction != null)
      extraAction.actionPerformed(new ActionEvent(this, 0, ""));
    if (filterAction != null)
      filterAction.actionPerformed(new ActionEvent(this, 0, ""));

    for (Iterator iterator = resettables.iterator(); iterator.hasNext();) {
      ScopeModule module = (ScopeModule) iterator.next();
      module.reset();
    }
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
   * Recomputes enabling, though the array itself does not enter the test.
   */
  public void setExtraActions(Action[] actions) {
    this.extraActions = actions;
    updateEnabled();
  }

  /**
   * Like the filter and selection setters, this changes what runs without touching the enabled
   * state.
   */
  public void setExtraAction(Action action) {
    this.extraAction = action;
  }

  public void setFilterAction(Action a) {
    filterAction = a;
  }

  public void setSelectionAction(Action a) {
    selectionAction = a;
  }

  /**
   * The modules that Reset All resets after its actions; the list itself is kept.
   */
  public void setPlugins(List plugins) {
    resettables = plugins;
  }

  /**
   * Package-private so ResetAllListener can call it; "Reset All" is the default passed to
   * getProperty, and name and tooltip get the same text.
   */
  void updateLabels(PropertiesModel model) {
    String name = (String) model.getProperty("action.resetall.label", "Reset All");
    putValue(NAME, name);
    putValue(SHORT_DESCRIPTION, name);
  }

  private void updateEnabled() {
    if ((context != null) && (scope != null))
      setEnabled(true);
    else
      setEnabled(false);
  }

  public void setResettables(List resettables) {
    this.resettables = resettables;
  }
}
