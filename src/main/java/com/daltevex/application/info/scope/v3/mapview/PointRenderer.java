/*
 * Draws map items in stacked passes so that later passes cover earlier ones. The order is:
 * filter-hidden items, then visible unselected items, then visible selected items, then the
 * hovered item on top. Each pass walks the draw-order permutation from its last position to its
 * first. Point items become filled circles at their scaled position, and other items are filled
 * and outlined using the panel's shape for them. The constructor subscribes one listener each to
 * the colour, hover, selection and filter models, and each listener repaints the panel on change.
 */
package com.daltevex.application.info.scope.v3.mapview;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.permutation.Permutation;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.data.column.Column;
import com.daltevex.geo.map.MapItem;
import com.daltevex.geo.map.MapItems;
import com.daltevex.geo.map.MapPanel;
import com.daltevex.geo.map.MapRenderer;
import com.daltevex.geo.map.PointItem;
import com.daltevex.soom.lens.scale.CoordinateScale;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;

import javax.swing.UIManager;

public class PointRenderer implements MapRenderer {

    private final Selection hover;
    private final SelectionModel selection;
    private final ColorMap colors;
    private final ColumnModel filter;

    private final Permutation drawOrder;
    private final Column labels;
    private final MapPanel mapPanel;

    /**
     * Gives the diameter in pixels of ordinary points. A value of 1 draws a 1-by-1 rectangle
     * outline instead of a circle.
     */
    private int pointSize = 2;
    /**
     * Gives the diameter used for the hovered point, which is also the only point that gets a text
     * label.
     */
    private int selectedSize = 4;
    /**
     * When true, antialiasing is switched on around each point and the earlier hint is put back
     * afterwards.
     */
    private boolean antialiased = true;

    public PointRenderer(MapPanel mapPanel,
                         Selection hover, SelectionModel selection,
                         ColumnModel filter, ColorMap colors,
                         Permutation drawOrder, Column labels,
                         int pointSize, int selectedSize, boolean antialiased) {
        this.mapPanel = mapPanel;
        this.hover = hover;
        this.selection = selection;
        this.filter = filter;
        this.colors = colors;
        this.drawOrder = drawOrder;
        this.labels = labels;

        this.pointSize = pointSize;
        this.selectedSize = selectedSize;
        this.antialiased = antialiased;

        // Each of these listeners only repaints mapPanel, so any change to colours, hover,
        // selection or filter redraws the whole map.
        colors.addListener(new PointColorListener(this, mapPanel));
        hover.addListener(new PointHoverListener(this, mapPanel));
        selection.addListener(new PointSelectionListener(this, mapPanel));
        filter.addListener(new PointFilterListener(this, mapPanel));
    }

    @Override
    public void render(Graphics2D g2, CoordinateScale xScale, CoordinateScale yScale, MapItems items) {
        // Paint all filtered-out items
        for (int i = drawOrder.size() - 1; i >= 0; i--) {
            // Walking drawOrder backwards means the item at draw position 0 is painted last within
            // its pass and ends up on top.
            int index = drawOrder.getItem(i);
            MapItem item = items.getItem(index);
            if (!filter.isRowVisible(index)) {
                drawItem(item, index, g2, xScale, yScale);
            }
        }

        // Paint all unselected items
        for (int i = drawOrder.size() - 1; i >= 0; i--) {
            int index = drawOrder.getItem(i);
            MapItem item = items.getItem(index);
            // Selected rows are held back here so the next pass can paint them above the
            // unselected ones.
            if (filter.isRowVisible(index) && !selection.isSelected(index)) {
                drawItem(item, index, g2, xScale, yScale);
            }
        }

        // Paint all selected items
        for (int i = drawOrder.size() - 1; i >= 0; i--) {
            int index = drawOrder.getItem(i);
            MapItem item = items.getItem(index);
            if (selection.isSelected(index) && filter.isRowVisible(index)) {
                drawItem(item, index, g2, xScale, yScale);
            }
        }

        // Paint hover item
        if (hover.isActive()) {
            // The hovered item is painted once more above all passes. Its index is used directly
            // as both item and row, without a filter check.
            int index = hover.getIndex();
            MapItem item = items.getItem(index);
            drawItem(item, index, g2, xScale, yScale);
        }
    }

    /**
     * Dispatches on item type. A PointItem is placed by its projected coordinates; any other item
     * asks the panel for a shape, and drawShape draws nothing when that shape is null.
     */
    private void drawItem(MapItem item, int index, Graphics2D g2, CoordinateScale xScale, CoordinateScale yScale) {
        if (item instanceof PointItem) {
            drawPoint(index, g2, xScale, (PointItem) item, yScale);
        } else {
            final Shape shape = mapPanel.getShape(item);
            drawShape(shape, index, g2);
        }
    }

    private void drawShape(Shape shape, int index, Graphics2D g2) {
        if (shape != null) {
            // This default fill applies to visible rows that no rule below recolours. The border
            // is always the darker version of whichever fill wins.
            Color fillColor = Color.decode("#005B85");
            Color borderColor = fillColor.darker();

            int row = index;
            // The rules are applied in order and later ones override earlier ones: selection, then
            // custom colour, then hover highlight. So a hovered row shows the highlight even when
            // it is selected or custom-coloured, while hidden rows take the colour map's colour
            // whatever their state.
            if (row >= 0) {
                if (!filter.isRowVisible(row)) {
                    fillColor = colors.getColor(row);
                    borderColor = fillColor.darker();
                } else {
                    if (selection.isSelected(row)) {
                        fillColor = colors.getColor(row);
                        borderColor = fillColor.darker();
                    }
                    if (colors.isCustom(row)) {
                        fillColor = colors.getColor(row);
                        borderColor = fillColor.darker();
                    }
                    if (hover.isActive()) {
                        if (hover.getIndex() == row) {
                            fillColor = colors.getColorModel(row).getHighlight().getColor();
                            borderColor = fillColor.darker();
                        }
                    }
                }
            }

            if (fillColor != null) {
                g2.setColor(fillColor);
                g2.fill(shape);
            }

            if (borderColor != null) {
                g2.setColor(borderColor);
                g2.draw(shape);
            }
        }
    }

    /**
     * Colours the point with the same rule chain as drawShape, but it starts from the colour map's
     * colour. Only a hover match sets selected, which enlarges the point to selectedSize and draws
     * its label.
     */
    private void drawPoint(int index, Graphics2D g2, CoordinateScale xScale, PointItem point, CoordinateScale yScale) {
        boolean selected = false;
        int row = index;
        if (row >= 0) {
            Color color = colors.getColor(row);
            if (!filter.isRowVisible(row)) {
                color = colors.getColor(row);
            } else {
                if (selection.isSelected(row)) {
                    color = colors.getColor(row);
                }
                if (colors.isCustom(row)) {
                    color = colors.getColor(row);
                }
                if (hover.isActive()) {
                    if (hover.getIndex() == row) {
                        color = colors.getColorModel(row).getHighlight().getColor();
                        selected = true;
                    }
                }
            }
            g2.setColor(color);

            // Converts data coordinates to screen pixels through the scales passed in by the
            // panel.
            int x = xScale.toScreen(point.getX());
            int y = yScale.toScreen(point.getY());
            // previousHint is read only when antialiasing is on, and it is restored only in that
            // same case.
            Object previousHint = null;
            if (antialiased) {
                previousHint = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            }

            if (selected) {
                // The label uses the look-and-feel tree font at 10 points. If no such font exists,
                // the label is skipped but the point is still drawn.
                final Font font = UIManager.getFont("Tree.font");
                if (font != null) {
                    g2.setFont(font.deriveFont(10f));
                    final FontMetrics fontMetrics = g2.getFontMetrics();
                    if (labels.hasValue(row)) {
                        final String label = labels.getValue(row).toString();
                        final int fontHeight = fontMetrics.getAscent();
                        // The label is centred horizontally on x. Its baseline sits at y + ascent
                        // - 2 - 3*ascent/2; for ascent 10 that is y + 10 - 2 - 15 = y - 7, just
                        // above the point.
                        g2.drawString(label, x - fontMetrics.stringWidth(label) / 2, y + fontHeight - 2 - 3 * fontHeight / 2);
                    }
                }


                if (selectedSize == 1) {
                    g2.drawRect(x, y, 1, 1);
                } else {
                    // Halving uses integer division. For selectedSize 5, halfSize is 2, so the
                    // circle spans x-2 to x+3 and sits half a pixel right of and below centre.
                    int halfSize = selectedSize / 2;
                    g2.fill(new Ellipse2D.Double(x - halfSize, y - halfSize, selectedSize, selectedSize));
                }
            } else {
                if (pointSize == 1) {
                    g2.drawRect(x, y, 1, 1);
                } else {
                    int halfSize = pointSize / 2;
                    g2.fill(new Ellipse2D.Double(x - halfSize, y - halfSize, pointSize, pointSize));
                }
            }

            if (antialiased) {
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, previousHint);
            }
        }
    }
}
