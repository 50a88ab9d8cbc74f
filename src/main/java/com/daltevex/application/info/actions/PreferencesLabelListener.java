/*
 * Reapplies the preferences action's name when labels change, using the Labels captured at
 * registration rather than the event's own.
 */
package com.daltevex.application.info.actions;

import com.daltevex.i18n.labels.LabelEvent;
import com.daltevex.i18n.labels.LabelListener;
import com.daltevex.i18n.labels.Labels;

class PreferencesLabelListener implements LabelListener {
    final Labels labels;
    final PreferencesAction outer;

    PreferencesLabelListener(final PreferencesAction outer, final Labels labels) {
        this.outer = outer;
        this.labels = labels;
    }

    public void labelsChanged(LabelEvent labelEvent) {
        outer.applyLabels(labels);
    }
}
