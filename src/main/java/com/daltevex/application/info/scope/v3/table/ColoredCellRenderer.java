/*
 * Fills the whole cell with the inherited cellBackground colour, then sets cellForeground as the
 * current colour before the parent painting runs. Anything the superclass draws therefore lands on
 * an opaque background and uses the foreground colour unless it sets its own.
 */
package com.daltevex.application.info.scope.v3.table;

import java.awt.Graphics;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;

public class ColoredCellRenderer extends ValueCellRenderer {

    public ColoredCellRenderer(ColorMap colorProvider, SelectionModel selectionModel, ColumnModel columnModel, final ScopeColumns formatProvider, Selection focusModel) {
        super(colorProvider, selectionModel, columnModel, formatProvider, focusModel);
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(cellBackground);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        g.setColor(cellForeground);
        super.paintComponent(g);
    }
}
