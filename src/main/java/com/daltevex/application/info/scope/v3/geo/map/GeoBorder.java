/*
 * Border shape made of named polylines, kept in two parallel vectors so that each polygon's name
 * sits at the same index; GeoMap draws borders only as outlines.
 */
package com.daltevex.application.info.scope.v3.geo.map;

import java.awt.Polygon;
import java.util.Vector;

public class GeoBorder extends AbstractGeoShape {

    private Vector polygons;
    private Vector polygonNames;

    public GeoBorder(String name) {
        super(name);
        this.polygons = new Vector();
        this.polygonNames = new Vector();
    }

    /**
     * Both vectors grow together, and the name is used only by toString.
     */
    public void addPolygon(String name, Polygon polygon) {
        this.polygons.addElement(polygon);
        this.polygonNames.addElement(name);
    }

    public int getPolygonCount() {
        return this.polygons.size();
    }

    public Polygon getPolygon(int index) {
        return (Polygon) this.polygons.elementAt(index);
    }

    @Override
    public String toString() {
        // Builds, for example, Border "X": 2 polyline(s) (a: 5, b: 3), listing each polyline name
        // with its point count.
        String text = "Border \"" + this.getName() + "\": " + this.polygons.size() + " polyline(s) (";

        for (int i = 0; i < this.polygons.size(); ++i) {
            Polygon polygon = (Polygon) this.polygons.elementAt(i);

            text = text + this.polygonNames.elementAt(i) + ": " + polygon.npoints;
            if (i < this.polygons.size() - 1) {
                text = text + ", ";
            }
        }

        text = text + ")";
        return text;
    }
}
