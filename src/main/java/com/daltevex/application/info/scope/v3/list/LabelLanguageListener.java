package com.daltevex.application.info.scope.v3.list;

import com.daltevex.i18n.ResourceEvent;
import com.daltevex.i18n.ResourceListener;

/**
 * Reads the lists' labels in the new language, then tells the model's listeners.
 */
class LabelLanguageListener implements ResourceListener {
    final DefaultListDataModel owner;

    LabelLanguageListener(DefaultListDataModel owner) {
        this.owner = owner;
    }

    public void resourcesChanged(ResourceEvent event) {
        // The labels are re-read before listeners are told, so they see the labels of the new
        // language.
        owner.updateLabels();
        owner.fireModelChanged();
    }
}
