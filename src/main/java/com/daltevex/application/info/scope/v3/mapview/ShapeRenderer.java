/*
 * Draws every map item in list order: point items as 1-by-1 rectangle outlines and other items as
 * filled, outlined shapes supplied by the panel. Colour follows a chain in which later rules
 * override earlier ones: selection, then custom colour, then hover highlight, while rows the
 * filter hides get their own colour. Points use their list position as the row directly, whereas
 * shapes translate the position to a row through the item index. Shapes with a negative row are
 * coloured like hidden rows. The constructor registers listeners on the colour, hover, selection
 * and filter models, and the colour and hover listeners repaint the panel.
 */
package com.daltevex.application.info.scope.v3.mapview;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.geo.map.MapItem;
import com.daltevex.geo.map.MapItemIndex;
import com.daltevex.geo.map.MapItems;
import com.daltevex.geo.map.MapPanel;
import com.daltevex.geo.map.MapRenderer;
import com.daltevex.geo.map.PointItem;
import com.daltevex.soom.lens.scale.CoordinateScale;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;

public class ShapeRenderer implements MapRenderer {

    /**
     * Translates item list positions into data rows for non-point items.
     */
    private MapItemIndex mapItems;
    private Selection hover;
    private SelectionModel selection;
    private ColorMap colors;
    private ColumnModel filter;

    private final MapPanel mapPanel;

    public ShapeRenderer(MapPanel mapPanel,
                         MapItemIndex mapItems, Selection hover, SelectionModel selection, ColumnModel filter, ColorMap colors) {
        this.mapPanel = mapPanel;

        this.mapItems = mapItems;
        this.hover = hover;
        this.selection = selection;
        this.filter = filter;
        this.colors = colors;

        colors.addListener(new ShapeColorListener(this, mapPanel));
        hover.addListener(new ShapeHoverListener(this, mapPanel));
        selection.addListener(new GeoRepaintListener(this, mapPanel));
        filter.addListener(new DatasetRepaintListener(this, mapPanel));
    }


    @Override
    public void render(Graphics2D g2, CoordinateScale xScale, CoordinateScale yScale, MapItems items) {

        // The position counter advances for every item, including shapes the panel returns null
        // for, so it stays aligned with the list.
        int index = 0;
        for (Object obj : items.getItems()) {
            MapItem item = (MapItem) obj;

            if (item instanceof PointItem) {
                PointItem point = (PointItem) item;

                // A point keeps this fixed colour unless a rule below applies. A hidden point
                // takes the colour map's colour instead.
                Color fillColor = Color.decode("#005B85");

                int row = index;
                if (row >= 0) {
                    if (!filter.isRowVisible(row)) {
                        fillColor = colors.getColor(row);
                    } else {
                        if (selection.isSelected(row)) {
                            fillColor = colors.getColor(row);
                        }
                        if (colors.isCustom(row)) {
                            fillColor = colors.getColor(row);
                        }
                        if (hover.isActive()) {
                            if (hover.getIndex() == row) {
                                fillColor = colors.getColorModel(row).getHighlight().getColor();
                            }
                        }
                    }
                }

                g2.setColor(fillColor);
                // The rectangle is drawn at the scaled screen position of the point's data
                // coordinates.
                g2.drawRect(xScale.toScreen(point.getX()), yScale.toScreen(point.getY()), 1, 1);
            } else {
                Shape shape = mapPanel.getShape(item);
                if (shape != null) {
                    // This fill applies to visible shapes that no rule recolours. The border is
                    // always the darker version of whichever fill wins.
                    Color fillColor = new Color(0, 85, 122);
                    Color borderColor = fillColor.darker();

                    // Unlike points, shapes look up their data row, so filter, selection, custom
                    // colour and hover are all tested against rows rather than list positions.
                    int row = mapItems.getRow(index);
                    if (row >= 0) {
                        // Hidden rows use this fixed colour and ignore selection, custom colours
                        // and hover.
                        if (!filter.isRowVisible(row)) {
                            fillColor = new Color(0, 61, 92);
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
                            // Hover is compared against the row, which matches the row values
                            // ShapeDragListener stores in hover.
                            if (hover.isActive()) {
                                if (hover.getIndex() == row) {
                                    fillColor = colors.getColorModel(row).getHighlight().getColor();
                                    borderColor = fillColor.darker();
                                }
                            }
                        }
                    } else {
                        // Shapes without a data row are given the same colour as hidden rows.
                        fillColor = new Color(0, 61, 92);
                        borderColor = fillColor.darker();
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
            index++;
        }
    }



}
