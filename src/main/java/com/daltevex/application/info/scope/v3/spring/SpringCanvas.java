/*
 * Abstract Swing component declaring what a spring view exposes to its helpers. This covers pixel
 * positions of rows, the value-to-pixel mapping, the models it draws from (springs, selection,
 * colors, column visibility, tooltips, hover), display flags, axis bounds, zoom range and
 * rendering preferences. It holds no state or code of its own, and subclasses supply all of it.
 * The mouse and zoom helpers in this package take a SpringCanvas, so they can set the hover row
 * and register keyboard actions without knowing the concrete view.
 */
package com.daltevex.application.info.scope.v3.spring;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.permutation.Permutation;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.application.info.scope.v3.zoom.RangeView;
import com.daltevex.util.rendering.RenderingPreferences;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;

import javax.swing.JComponent;

public abstract class SpringCanvas extends JComponent {
    /**
     * Pixel position of a row's point.
     */
    public abstract int getPointX(int index);
    public abstract int getPointY(int index);
    /**
     * Takes a row index. The mouse handlers pass -1 when the pointer leaves the view, and the
     * index from nearestIndex while it moves.
     */
    public abstract void setHover(int index);

    /**
     * Map a data value on each axis to a pixel coordinate. Being protected, only subclasses and
     * classes in this package can call them.
     */
    protected abstract int valueToPixelX(double value);
    protected abstract int valueToPixelY(double value);

    public abstract SpringModel getModel();
    public abstract SelectionModel getSelection();
    public abstract ColorMap getColorMap();
    public abstract ColumnModel getVisibilityModel();
    public abstract Permutation getTooltips();
    public abstract Selection getHoverModel();

    public abstract Color getBackgroundColor();

    public abstract boolean isLabelsDisplayed();
    public abstract boolean isPointsDisplayed();

    public abstract boolean isDragging();
    public abstract RangeView getRange();

    public abstract double getMinX();
    public abstract double getMaxX();

    public abstract double getMinY();
    public abstract double getMaxY();

    public abstract RenderingPreferences getRenderingPreferences();


    /**
     * Redeclared abstract so every concrete view must supply its own font rather than inherit
     * JComponent's.
     */
    @Override
    public abstract Font getFont();

    public abstract Point getPointAt(int row);
    public abstract double getNearestDistance(int rowIndex);

}
