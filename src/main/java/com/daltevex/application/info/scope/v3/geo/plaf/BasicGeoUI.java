package com.daltevex.application.info.scope.v3.geo.plaf;

import com.daltevex.application.info.scope.v3.geo.GeoComponent;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

public class BasicGeoUI extends GeoUI {

  @Override
  public void paint(Graphics g, JComponent c) {
    // Callers must pass a GeoComponent, otherwise the cast throws ClassCastException.
    GeoComponent xWorldView2D = (GeoComponent) c;

    // BACKGROUND -----------------------------------------------------------
    Dimension c1 = xWorldView2D.getSize();
    // The background is painted first so the features are drawn over it.
    paintBackground(xWorldView2D, g, c1);

    xWorldView2D.paintFeatures(g);
  }

  protected void paintBackground(GeoComponent xWorldView2D, Graphics g, Dimension c1) {
    // Uses the component's colour model when it has one, otherwise white.
    if (xWorldView2D.getBackgroundColorModel() != null)
      g.setColor(xWorldView2D.getBackgroundColorModel().getColor());
    else
      g.setColor(Color.white);
    g.fillRect(0, 0, c1.width, c1.height);
  }
}
