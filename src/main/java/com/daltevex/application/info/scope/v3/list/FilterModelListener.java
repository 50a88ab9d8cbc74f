package com.daltevex.application.info.scope.v3.list;

import com.daltevex.resource.model.ResourceEvent;
import com.daltevex.resource.model.ResourceListener;
import com.daltevex.resource.model.ResourceModel;

class FilterModelListener implements ResourceListener {

    final ResourceModel model;
    final FilterListPanel panel;

    FilterModelListener(FilterListPanel panel, ResourceModel model) {
        this.panel = panel;
        this.model = model;
    }

    @Override    public void resourcesChanged(ResourceEvent event) {
        panel.onModelChanged(model);
        panel.repaint();
    }
}
