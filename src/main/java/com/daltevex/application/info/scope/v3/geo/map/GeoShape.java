/*
 * What GeoMap needs from a shape: a name for lookup, colors, the selected, highlighted and enabled
 * flags, and indexed access to its polygons.
 */
package com.daltevex.application.info.scope.v3.geo.map;

import java.awt.Color;
import java.awt.Polygon;

public interface GeoShape {

    void setHighlightColor(Color color);

    void setColor(Color color);

    String getName();

    boolean isSelected();

    void setSelected(boolean selected);

    boolean isHighlighted();

    void setHighlighted(boolean highlighted);

    boolean isEnabled();

    void setEnabled(boolean enabled);

    int getPolygonCount();

    Polygon getPolygon(int index);
}
