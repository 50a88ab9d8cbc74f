/*
 * Keeps the open action's label listener attached to the current Labels when resources change,
 * then refreshes the action's name.
 */
package com.daltevex.application.info.actions;

import com.daltevex.i18n.ResourceEvent;
import com.daltevex.i18n.ResourceListener;
import com.daltevex.i18n.ResourceManager;

class ModelChangeListener implements ResourceListener {
    final ResourceManager resources;
    final OpenAction outer;

    ModelChangeListener(final OpenAction outer, final ResourceManager resources) {
        this.outer = outer;
        this.resources = resources;
    }

    public void resourcesChanged(ResourceEvent modelChangeEvent) {
        // Detaching from the old Labels before replacing the reference stops the old source from
        // still updating the action.
        outer.labelSource.removeLabelListener(outer.labelListener);
        outer.labelSource = resources.getLabels();
        outer.labelSource.addLabelListener(outer.labelListener);
        outer.updateLabels(outer.labelSource);
    }
}
