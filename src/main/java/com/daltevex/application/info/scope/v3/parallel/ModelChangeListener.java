/*
 * Reacts to any settings change by reloading the view's background, mean-line and median-line
 * colors from the record, then requesting a repaint; the density gradients are not touched here.
 */
package com.daltevex.application.info.scope.v3.parallel;

import com.daltevex.settings.core.SettingsEvent;
import com.daltevex.settings.core.SettingsListener;
import com.daltevex.settings.record.SettingsRecord;

class ModelChangeListener implements SettingsListener {
    final ParallelView2 owner;
    final SettingsRecord model;

    ModelChangeListener(ParallelView2 owner, SettingsRecord model) {

        this.owner = owner;
        this.model = model;
    }

    @Override
    public void settingsChanged(SettingsEvent event) {
        ParallelView2.reloadColors(owner, model);
        owner.repaint();
    }
}
