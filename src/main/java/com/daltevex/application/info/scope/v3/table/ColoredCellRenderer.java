package com.daltevex.application.info.scope.v3.table;

import java.awt.Graphics;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;

/**
 * Value renderer that paints its own background before the inherited painting.
 */
public class ColoredCellRenderer extends ValueCellRenderer {

    public ColoredCellRenderer(ColorMap rangeProvider, SelectionModel sortProvider, ColumnModel filterProvider, final ScopeColumns columnModel, Selection selectionModel) {
        super(rangeProvider, sortProvider, filterProvider, columnModel, selectionModel);
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(cellBackground);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        g.setColor(cellForeground);
        super.paintComponent(g);
    }
}
