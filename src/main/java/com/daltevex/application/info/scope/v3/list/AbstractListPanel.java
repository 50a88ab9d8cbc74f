package com.daltevex.application.info.scope.v3.list;

import java.awt.Point;

import javax.swing.JPanel;

/**
 * Base class for list panels that map points to rows.
 */
public abstract class AbstractListPanel extends JPanel {
    public abstract int getRowCount();

    public abstract FilterableList getModel();

    /**
     * Callers compare the result with the item count before using it.
     */
    protected abstract int rowAt(Point point);

    protected abstract boolean isInToggleArea(Point point);
}
