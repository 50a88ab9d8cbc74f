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
  protected void paintBackground(GeoComponent xFilterPanel, Graphics g, Dimension c1) {
    String pressedBackgroundImage = (String) SyntheticaLookAndFeel.getString("Synthetica.panel.background.image", xFilterPanel);
    // A non-opaque component paints no background at all here, so whatever lies behind it shows
    // through.
    if (xFilterPanel.isOpaque()) {
      if (pressedBackgroundImage != null) {
        Insets insets = SyntheticaLookAndFeel.getInsets("Synthetica.panel.background.image.insets", xFilterPanel);
        // The same insets are passed twice, so source and destination borders match.
        BackgroundImagePainter bp = new BackgroundImagePainter(g, 0, 0, c1.width, c1.height, pressedBackgroundImage, insets, insets, 0, 0);
        bp.paint();
      } else {
        g.setColor(xFilterPanel.getBackground());
        g.fillRect(0, 0, c1.width, c1.height);
      }
    }
  }
}
