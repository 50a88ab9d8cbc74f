/*
 * Operations a map view uses: render to a Canvas, look up and recolor shapes by type and name, set
 * shape flags, and hit-test a point to find its region. GeoMap implements it.
 */
package com.daltevex.application.info.scope.v3.geo.map;

import com.daltevex.graphics.Canvas;

import java.awt.Color;

public interface GeoMapModel {

    Canvas render();

    GeoTransform getTransform();

    void setShapeColor(int type, String name, Color color);

    void setHighlightColor(int type, String name, Color color);

    void enableShape(GeoShape shape, boolean enabled);

    void selectShape(GeoShape shape, boolean selected);

    void highlightShape(GeoShape shape, boolean highlighted);

    GeoShape getShape(int type, String name);

    GeoRegion getRegionAt(int x, int y);
}
