/*
 * Resets filtering by asking the context's list model to update all entries, with this action as
 * the source, and then firing a change on the parallel view. Label and tooltip track the
 * properties model through ResetFiltersListener. Enabling depends on the context alone;
 * ActionManager builds this action without one and also hands it to ResetAllAction as its extra
 * action.
 */
package com.daltevex.application.info.actions;

import java.awt.Event;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

import com.daltevex.application.info.session.DataContext;
import com.daltevex.application.info.scope.v3.parallel.ParallelConfig;
import com.daltevex.properties.model.PropertiesModel;

/**
 * Reset filters
 *
 */
public class ResetFiltersAction extends AbstractAction {

  private DataContext context;

  private ParallelConfig parallelAction = null;

  public ResetFiltersAction(PropertiesModel model) {
    this(null, model);
  }

  public ResetFiltersAction(DataContext context, PropertiesModel model) {
    updateLabels(model);

    model.addPropertiesListener(new ResetFiltersListener(this, model));

    putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F, Event.CTRL_MASK));
    putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_F));

    this.context = context;
    updateEnabled();
  }

  /**
   * Needs a non-null context; the list model is updated first, then the parallel view and, when
   * set, the parallel config are notified.
   */
  public void actionPerformed(ActionEvent e) {
    context.getListModel().updateAll(this);
    context.getParallelView().fireChanged();

    if (parallelAction != null)
      parallelAction.fireChanged();
  }

  public void setContext(DataContext context) {
    this.context = context;
    updateEnabled();
  }

  /**
   * Package-private for ResetFiltersListener; "Reset Filters" is the default passed to
   * getProperty.
   */
  void updateLabels(PropertiesModel model) {
    String name = (String) model.getProperty("action.resetfilters.label", "Reset Filters");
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
