/*
 * Base for map shapes, holding the name, the colors and three display flags that GeoMap reads when
 * rendering; subclasses supply the polygons.
 */
package com.daltevex.application.info.scope.v3.geo.map;

import java.awt.Color;

public abstract class AbstractGeoShape implements GeoShape {

    String name;
    Color color;
    Color highlightColor;

    /**
     * highlightColor starts null, which makes GeoMap fill an unhighlighted region with its plain
     * color.
     */
    public AbstractGeoShape(String name, Color color) {
        this.name = name;
        this.color = color;
    }

    public AbstractGeoShape(String name) {
        this(name, Color.black);
    }

    public String getName() {
        return this.name;
    }

    @Override
    public void setColor(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return this.color;
    }

    public Color getHighlightColor() {
        return this.highlightColor;
    }

    @Override
    public void setHighlightColor(Color highlightColor) {
        this.highlightColor = highlightColor;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isHighlighted() {
        return this.highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * All three flags start false, so a new region is drawn with its normal fill and the plain
     * outline until a flag is changed.
     */
    boolean selected = false;
    boolean highlighted = false;
    boolean enabled = false;
}
