/*
 * Synthetica-aware UI delegate for the parallel canvas. After the basic delegate paints, it fills
 * an opaque component's background with the look and feel's panel background image when one is
 * configured, and otherwise with a solid colour.
 */
package com.daltevex.application.info.scope.v3.parallel.plaf;

import com.daltevex.application.info.scope.v3.parallel.ParallelCanvas;
import com.daltevex.synthetica.BackgroundImagePainter;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.Region;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthLookAndFeel;
import javax.swing.plaf.synth.SynthStyle;

public class SynthParallelViewUI extends BasicParallelViewUI {

    public void installUI(JComponent c) {
        super.installUI(c);
    }

    public void paint(Graphics g, JComponent c) {
        super.paint(g, c);

        ParallelCanvas component = (ParallelCanvas) c;
        Dimension size = component.getSize();

        String s = SyntheticaLookAndFeel.getString("Synthetica.panel.background.image", component);
        if (component.isOpaque()) {
            // A non-null image key means the Synthetica theme supplies a panel image, which is
            // painted across the whole component with the insets set under the matching key.
            if (s != null) {
                Insets i = SyntheticaLookAndFeel.getInsets("Synthetica.panel.background.image.insets", component);
                new BackgroundImagePainter(g, 0, 0, size.width, size.height, s, i, i, 0, 0).paint();
            } else {
                SynthStyle style = SynthLookAndFeel.getStyle(c, region);
                // Falls back to the component's own background when the Synth style defines no
                // TEXT_BACKGROUND colour for the default state.
                Color color = style.getColor(new SynthContext(c, region, style, SynthConstants.DEFAULT), ColorType.TEXT_BACKGROUND);
                if (color != null) {
                    g.setColor(color);
                } else {
                    g.setColor(component.getBackground());
                }
                g.fillRect(0, 0, size.width, size.height);
            }
        }
    }

    /**
     * Shared by all instances to look up the Synth style for this component.
     */
    private static final Region region = new ParallelViewRegion();
}
