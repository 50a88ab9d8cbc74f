/*
 * Replaces the basic background step with Synthetica styling and inherits feature painting
 * unchanged. An opaque component gets the look and feel's panel background image, painted over its
 * full size with the configured insets, or a plain fill in its Swing background color when no
 * image is set.
 */
package com.daltevex.application.info.scope.v3.geo.plaf;

import com.daltevex.application.info.scope.v3.geo.GeoComponent;
import com.daltevex.synthetica.BackgroundImagePainter;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

public class SynthGeoUI
    extends BasicGeoUI {

  @Override
  protected void paintBackground(GeoComponent view, Graphics g, Dimension size) {
    String backgroundImage = SyntheticaLookAndFeel.getString("Synthetica.panel.background.image", view);
    // A non-opaque component gets no background at all, so whatever lies behind it shows through.
    if (view.isOpaque()) {
      if (backgroundImage != null) {
        Insets insets = SyntheticaLookAndFeel.getInsets("Synthetica.panel.background.image.insets", view);
        BackgroundImagePainter bp = new BackgroundImagePainter(g, 0, 0, size.width, size.height, backgroundImage, insets, insets, 0, 0);
        bp.paint();
      } else {
        g.setColor(view.getBackground());
        g.fillRect(0, 0, size.width, size.height);
      }
    }
  }
}
