/*
 * Refreshes the probing action's name and tooltip from the Labels captured at registration
 * whenever those labels report a change.
 */
package com.daltevex.application.info.actions;

import com.daltevex.i18n.labels.LabelEvent;
import com.daltevex.i18n.labels.LabelListener;
import com.daltevex.i18n.labels.Labels;

class ProbingLabelListener implements LabelListener {
    final Labels labels;
    final ProbingAction outer;

    ProbingLabelListener(final ProbingAction outer, final Labels labels) {
        this.outer = outer;
        this.labels = labels;
    }

    public void labelsChanged(LabelEvent modelChangeEvent) {
        outer.applyLabel(this.labels);
    }
}
