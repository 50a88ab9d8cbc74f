/*
 * Paints a GeoComponent by filling its whole area with a background color and then asking the
 * component to draw its features on top. Subclasses can replace the background step alone by
 * overriding paintBackground.
 */
package com.daltevex.application.info.scope.v3.geo.plaf;

import com.daltevex.application.info.scope.v3.geo.GeoComponent;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

public class BasicGeoUI extends GeoUI {

  @Override
  public void paint(Graphics g, JComponent c) {
    GeoComponent view = (GeoComponent) c;

    // BACKGROUND -----------------------------------------------------------
    Dimension size = view.getSize();
    paintBackground(view, g, size);

    view.paintFeatures(g);
  }

  protected void paintBackground(GeoComponent view, Graphics g, Dimension size) {
    // Falls back to white when the component has no background color model.
    if (view.getBackgroundColorModel() != null)
      g.setColor(view.getBackgroundColorModel().getColor());
    else
      g.setColor(Color.white);
    g.fillRect(0, 0, size.width, size.height);
  }
}
