package com.daltevex.application.info.scope.v3.list;

import javax.swing.JComponent;

/**
 * Exposes the component that holds a list view.
 */
public interface ListView {

    /**
     * Returns the view's component.
     *
     * @return The view's component.
     */
    public JComponent getComponent();
}
