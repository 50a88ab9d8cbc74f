/*
 * Builds a GeoMap from a data table whose rows each hold a name, a sub-name, a type, a color and a
 * coordinate string. The constructor hands the transform to GeoMap and then runs populate.
 * populate groups the rows by type and name into region, border and hole shapes. parsePolygon
 * turns each row's coordinate text into a Polygon, which is added to its shape under the row's
 * sub-name.
 */
package com.daltevex.application.info.scope.v3.geo.map;

import com.daltevex.color.RGBColorModel;
import com.daltevex.data.DataTable;

import java.awt.Polygon;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class TableShapeLoader extends GeoMap {
  public TableShapeLoader(GeoTransform transform, DataTable table, Object key) {
    super(transform);
    populate(table, key);
  }

  /**
   * Builds the regions, borders and holes described by the rows of the table.
   * Shape kinds: 1 for regions, 2 for borders, 3 for holes.
   */
  private void populate(DataTable mapping, Object nameColumn) {
    // The caller's key picks the name column; the other four columns are looked up by fixed header
    // names.
    int nameIndex = mapping.getColumnIndex(nameColumn);

    int subnameIndex = mapping.getColumnIndex("Sub-name");
    int typeIndex = mapping.getColumnIndex("Type");
    int colorIndex = mapping.getColumnIndex("Color");
    int shapeIndex = mapping.getColumnIndex("Coordinates");
    for (int i = 0; i < mapping.getRowCount(); i++) {
      String name = (String)mapping.getValueAt(i, nameIndex);
      String subname = (String)mapping.getValueAt(i, subnameIndex);

      // A null name becomes "Unknown". Any name starting with "Unknown" then gets the sub-name
      // appended, so such rows get distinct names; for example, sub-name "A" gives "Unknown A".
      if (name == null) {
        name = "Unknown";
      }

      if (name.startsWith("Unknown"))
        name += " " + subname;
      String type = (String)mapping.getValueAt(i, typeIndex);
      RGBColorModel color = (RGBColorModel)mapping.getValueAt(i, colorIndex);
      String shape = (String)mapping.getValueAt(i, shapeIndex);

      // Rows whose type is not region, border or hole are skipped.
      if (type.equals("region")) {
        GeoRegion region;
        // The first row for a name within a kind creates the shape, and later rows with that name
        // add polygons to it. Each row resets the color, so the last row's color wins.
        if (!hasShape(1, name)) {
          region = new GeoRegion(name);
          addShape(1, region);
        }
        else {
          region = (GeoRegion)getShape(1, name);
        }
        region.addPolygon(subname, parsePolygon(shape));
        region.setColor(color.getColor());
      }
      else if (type.equals("border")) {
        Polygon polygon = parsePolygon(shape);
        GeoBorder border;
        if (!hasShape(2, name)) {
          border = new GeoBorder(name);
          addShape(2, border);
        }
        else {
          border = (GeoBorder)getShape(2, name);
        }
        border.addPolygon(subname, polygon);
        border.setColor(color.getColor());
      }
      else if (type.equals("hole")) {
        GeoRegion region;
        if (!hasShape(3, name)) {
          region = new GeoRegion(name);
          addShape(3, region);
        }
        else {
          region = (GeoRegion)getShape(3, name);
        }
        region.addPolygon(subname, parsePolygon(shape));
        region.setColor(color.getColor());
      }
    }
  }

  /**
   * Expects "x,y" pairs separated by semicolons; for example, "10,20;30,40" gives the points
   * (10,20) and (30,40). Tokens after the second one in a pair are ignored.
   */
  private Polygon parsePolygon(String coordinates) {
    Polygon polygon = new Polygon();
    StringTokenizer xyTokens = new StringTokenizer(coordinates, ";");
    while (xyTokens.hasMoreTokens()) {
      String xyPair = null;
      try {
        xyPair = xyTokens.nextToken();
        StringTokenizer xyPairTokens = new StringTokenizer(xyPair, ",");
        polygon.addPoint(Integer.parseInt(xyPairTokens.nextToken()), Integer.parseInt(xyPairTokens.nextToken()));
      }
      catch (NoSuchElementException e) {
        // A pair missing a number raises a new exception whose message is the whole coordinate
        // string. Non-integer text instead escapes as NumberFormatException from Integer.parseInt.
        throw new NoSuchElementException(coordinates);
      }
    }
    return polygon;
  }
}
