package com.daltevex.application.info.scope.v3.table;

import java.awt.Color;
import java.awt.Graphics;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.color.ColorPalette;
import com.daltevex.color.DefaultColormap;

/**
 * Fills a numeric cell with a palette color scaled between minValue and maxValue and draws the
 * text in the old background color.
 */
public class GradientCellRenderer extends ValueCellRenderer {

    private double minValue;
    private double maxValue;
    private ColorPalette colorScale;

    /**
     * @param colorProvider  Object that provides color models per row index
     * @param selectionModel Object that tells if a row is selected
     * @param columnModel    Object that filters the rows
     * @param formatProvider Object that provides formatters per column
     * @param focusModel     Object that tells if a row is in focus
     * @param minValue       Lower end of the color scale
     * @param maxValue       Upper end of the color scale
     */
    public GradientCellRenderer(ColorMap colorProvider, SelectionModel selectionModel, ColumnModel columnModel, ScopeColumns formatProvider, Selection focusModel, double minValue, double maxValue) {
        super(colorProvider, selectionModel, columnModel, formatProvider, focusModel);
        this.minValue = minValue;
        this.maxValue = maxValue;
        colorScale = new DefaultColormap();
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(cellBackground);
        g.fillRect(0, 0, getWidth(), getHeight());

        if (cellValue instanceof Number) {
            // Clip value to the range between minValue and maxValue
            final double value = (Math.max(Math.min(((Number) cellValue).doubleValue(), maxValue), minValue));

            // The index runs from 0 to count - 1; with 0..10 and 256 colors, 5 maps to index 127.
            // When minValue equals maxValue the division is 0/0, giving NaN, which casts to index
            // 0.
            Color foreground = colorScale.getColor((int) ((colorScale.getColorCount() - 1) * (value - minValue) / (maxValue - minValue)));
            // Swaps the colors so the text uses the old background over the palette fill; the
            // fields keep the swapped colors until the next render call sets them again.
            cellForeground = cellBackground;
            cellBackground = foreground;
            g.setColor(foreground);
            g.fillRect(0, 0, getWidth(), getHeight());
            setForeground(cellForeground);
            setBackground(cellBackground);
        }
        // Non-numeric cells keep the plain background and foreground.
        g.setColor(cellForeground);

        super.paintComponent(g);  // "opaque" value is false, so let the label draw text on top of our square
    }
}
