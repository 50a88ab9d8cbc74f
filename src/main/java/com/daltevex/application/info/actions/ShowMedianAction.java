/*
 * A toggle that passes its selected state on to a parallel panel's show-median setting, with a
 * label that follows the properties model through ShowMedianListener.
 */
package com.daltevex.application.info.actions;

import java.awt.event.ActionEvent;

import com.daltevex.application.info.scope.v3.parallel.ParallelPanel;
import com.daltevex.properties.model.PropertiesModel;
import com.daltevex.util.swing.action.ToggleAction;

public class ShowMedianAction extends ToggleAction {

	private ParallelPanel parallelPanel;

	public ShowMedianAction(PropertiesModel model) {
		updateLabels(model);

		model.addPropertiesListener(new ShowMedianListener(this, model));

		// Disabled until setParallelPanel supplies a panel.
		setEnabled(false);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// isSelected is read only after the superclass handling, so the panel gets the state it
		// leaves.
		super.actionPerformed(e);

		parallelPanel.setShowMedian(isSelected());
	}


	void updateLabels(PropertiesModel model) {
		String name = (String) model.getProperty("action.showmedian.label", "Show Median");
		putValue(NAME, name);
		putValue(SHORT_DESCRIPTION, name);
	}

	public void setParallelPanel(ParallelPanel panel) {
		parallelPanel = panel;
		// Passing null disables the action again.
		setEnabled(parallelPanel != null);
	}
}
