/*
 * On each resource change, first calls the panel's onModelChanged hook with the model held here
 * and then repaints the panel. Because of this order, painting happens after the hook has run.
 */
package com.daltevex.application.info.scope.v3.list;

import com.daltevex.i18n.ResourceEvent;
import com.daltevex.i18n.ResourceListener;
import com.daltevex.resource.model.ResourceModel;

class ResourceRepaintListener implements ResourceListener {

    final ResourceModel model;
    final FilterListPanel panel;

    ResourceRepaintListener(FilterListPanel panel, ResourceModel model) {
        this.panel = panel;
        this.model = model;
    }

    @Override    public void resourcesChanged(ResourceEvent event) {
        panel.onModelChanged(model);
        panel.repaint();
    }
}
