/*
 * Forwards label changes to the open action, which rebuilds its name and tooltip from the event's
 * Labels.
 */
package com.daltevex.application.info.actions;

import com.daltevex.i18n.labels.LabelEvent;
import com.daltevex.i18n.labels.LabelListener;

class OpenLabelListener implements LabelListener {
    final OpenAction outer;

    OpenLabelListener(final OpenAction outer) {
        this.outer = outer;
    }

    public void labelsChanged(LabelEvent modelChangeEvent) {
        outer.updateLabels(modelChangeEvent.getLabels());
    }
}
