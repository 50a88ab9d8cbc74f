/*
 * Changes how the canvas background is painted and inherits all point and label drawing from
 * BasicSpringUI. installUI marks the component opaque, and paintBackground paints only while it
 * stays opaque. It uses the look and feel's panel background image with its insets when one is
 * defined, and otherwise fills with getBackground().
 */
package com.daltevex.application.info.scope.v3.spring.plaf;

import com.daltevex.application.info.scope.v3.spring.SpringCanvas;
import com.daltevex.synthetica.BackgroundImagePainter;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;

public class SynthSpringUI extends BasicSpringUI {

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        // Opaque is set here so paintBackground draws by default; setting it to false later makes
        // paintBackground draw nothing.
        c.setOpaque(true);
    }

    @Override
    protected void paintBackground(SpringCanvas springView, Graphics g, Dimension size) {

        final String URI = SyntheticaLookAndFeel.getString("Synthetica.panel.background.image", springView);
        if (springView.isOpaque()) {
            if (URI != null) {
                Insets insets = SyntheticaLookAndFeel.getInsets("Synthetica.panel.background.image.insets", springView);
                BackgroundImagePainter bip = new BackgroundImagePainter(g, 0, 0, size.width, size.height, URI, insets, insets, 0, 0);
                bip.paint();
            } else {
                // This uses the component's getBackground(), not the canvas background colour that
                // the base class uses.
                g.setColor(springView.getBackground());
                g.fillRect(0, 0, size.width, size.height);
            }
        }
    }

}
