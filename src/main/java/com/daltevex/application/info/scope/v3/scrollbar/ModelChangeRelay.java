/*
 * Forwards data model changes to the scroll bar: it calls the bar's onDataModelChanged hook with
 * the model given at construction, then repaints the bar.
 */
package com.daltevex.application.info.scope.v3.scrollbar;

import com.daltevex.model.change.ModelEvent;
import com.daltevex.model.change.ModelListener;
import com.daltevex.model.change.ObservableModel;

class ModelChangeRelay implements ModelListener {
    final ListScrollBar owner;
    final ObservableModel model;

    ModelChangeRelay(ListScrollBar owner, ObservableModel model) {
        this.owner = owner;
        this.model = model;
    }

    public void modelChanged(ModelEvent event) {
        owner.onDataModelChanged(model);
        owner.repaint();
    }
}
