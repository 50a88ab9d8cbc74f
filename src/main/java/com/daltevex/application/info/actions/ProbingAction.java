/*
 * Toggle that switches a probe Selection on and off; it stays disabled until setProbe receives a
 * probe, and its selected state follows the probe's.
 */
package com.daltevex.application.info.actions;

import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.i18n.labels.Labels;
import com.daltevex.util.swing.action.ToggleAction;

import java.awt.event.ActionEvent;

public class ProbingAction extends ToggleAction {
    private Selection probe;

    public ProbingAction(final Labels labels) {
        applyLabel(labels);
        labels.addLabelListener(new ProbingLabelListener(this, labels));
        setEnabled(false);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The superclass toggles the selected state first, and that new state is then pushed to
        // the probe.
        super.actionPerformed(event);
        probe.setEnabled(this.isSelected());
    }

    void applyLabel(final Labels labels) {
        String label = (String) labels.get("action.probing.label", "Probing");
        putValue(NAME, label);
        putValue(SHORT_DESCRIPTION, label);
    }

    public void setProbe(Selection probe) {
        this.probe = probe;
        if (probe != null) {
            setSelected(probe.isEnabled());
        }
        // Passing null disables the action, so it is not fired without a probe.
        setEnabled(probe != null);
    }
}
