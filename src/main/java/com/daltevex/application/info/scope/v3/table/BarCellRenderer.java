package com.daltevex.application.info.scope.v3.table;

import java.awt.Graphics;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;

/**
 * Draws a darker bar whose length shows the value between minValue and maxValue, with the text
 * drawn on top.
 */
public class BarCellRenderer extends ValueCellRenderer {

    private double minValue;
    private double maxValue;


/**
     * @param colorProvider  Object that provides color models per row index
     * @param selection      Object that tells if a row is selected
     * @param columnModel    Object that filters the rows
     * @param formatProvider Object that provides formatters per column
     * @param focusModel     Object that tells if a row is in focus
     * @param minValue       Value drawn as an empty bar
     * @param maxValue       Value drawn as a full bar
     */

    public BarCellRenderer(ColorMap colorProvider, SelectionModel selection, ColumnModel columnModel, ScopeColumns formatProvider, Selection focusModel, double minValue, double maxValue) {
        super(colorProvider, selection, columnModel, formatProvider, focusModel);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(cellBackground);
        g.fillRect(0, 0, getWidth(), getHeight());

        if (cellValue instanceof Number) {
            // Clip value to the range between minValue and maxValue
            final double value = (Math.max(Math.min(((Number) cellValue).doubleValue(), maxValue), minValue));
            g.setColor(cellBackground.darker());
            // With width 80 and range 0..100, a value of 25 gives a 20-pixel bar. When minValue
            // equals maxValue the division is 0/0, giving NaN, which casts to 0.
            g.fillRect(0, 0, (int) (getWidth() * (value - minValue) / (maxValue - minValue)), getHeight());
        }
        g.setColor(cellForeground);

        super.paintComponent(g);  // "opaque" value is false, so let the label draw text on top of our square
    }
}
