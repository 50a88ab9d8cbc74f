/*
 * Wraps a JTS geometry as a map item: its screen shape comes from converting every coordinate
 * through the given x and y scales, and its bounds from the geometry's envelope in map
 * coordinates.
 */
package com.daltevex.geo.map;

import com.daltevex.soom.lens.scale.CoordinateScale;
import com.vividsolutions.jts.awt.PointTransformation;
import com.vividsolutions.jts.awt.ShapeWriter;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;

import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;

/**
 * A shape of a map: a geometry (polygon, line or point) in map coordinates.
 */
public class MapFeature implements MapItem, Serializable {

    private final Geometry geometry;

    public MapFeature(Geometry geometry) {
        this.geometry = geometry;
    }

    public Shape getShape(final CoordinateScale xScale, final CoordinateScale yScale) {
        return new ShapeWriter(new PointTransformation() {
            // Each axis goes through its own scale, so a y scale with a negative factor turns the
            // map north up.
            public void transform(Coordinate source, Point2D target) {
                target.setLocation(xScale.scale(source.x), yScale.scale(source.y));
            }
        }).toShape(geometry);
    }

    public Rectangle2D getBounds() {
        final Envelope envelope = geometry.getEnvelopeInternal();
        return new Rectangle2D.Double(envelope.getMinX(), envelope.getMinY(), envelope.getWidth(), envelope.getHeight());
    }
}
