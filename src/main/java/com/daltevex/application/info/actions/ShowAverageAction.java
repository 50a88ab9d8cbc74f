/*
 * A toggle that passes its selected state on to a parallel panel's show-average setting, with a
 * label that follows the properties model through ShowAverageListener.
 */
package com.daltevex.application.info.actions;

import java.awt.event.ActionEvent;

import com.daltevex.application.info.scope.v3.parallel.ParallelPanel;
import com.daltevex.properties.model.PropertiesModel;
import com.daltevex.util.swing.action.ToggleAction;

public class ShowAverageAction extends ToggleAction {

  private ParallelPanel parallelPanel;

  public ShowAverageAction(PropertiesModel model) {
    updateLabels(model);

    model.addPropertiesListener(new ShowAverageListener(this, model));

    // Stays disabled until setParallelPanel supplies a panel.
    setEnabled(false);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // The superclass handling runs first, and isSelected is read after it, so the panel gets the
    // state that handling leaves.
    super.actionPerformed(e);

		parallelPanel.setShowAverage(isSelected());
  }


  void updateLabels(PropertiesModel model) {
		String name = (String) model.getProperty("action.showaverage.label", "Show Average");
    putValue(NAME, name);
    putValue(SHORT_DESCRIPTION, name);
  }

  public void setParallelPanel(ParallelPanel panel) {
    parallelPanel = panel;
    // A null panel disables the action again.
    setEnabled(parallelPanel != null);
  }
}
