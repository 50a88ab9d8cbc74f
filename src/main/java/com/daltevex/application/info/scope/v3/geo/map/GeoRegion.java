/*
 * Region shape made of named polygons held in two parallel vectors. GeoMap fills and outlines
 * these polygons and tests points against them in getRegionAt.
 */
package com.daltevex.application.info.scope.v3.geo.map;

import java.awt.Polygon;
import java.util.Vector;

public class GeoRegion extends AbstractGeoShape {

    private Vector polygons;
    private Vector polygonNames;

    public GeoRegion(String name) {
        super(name);
        this.polygons = new Vector();
        this.polygonNames = new Vector();
    }

    /**
     * The polygon and its name share an index, and the names appear only in toString.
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
        // Builds, for example, Region "X": 2 polygon(s) (a: 12, b: 4), listing each polygon name
        // with its point count.
        String text = "Region \"" + this.getName() + "\": " + this.polygons.size() + " polygon(s) (";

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
