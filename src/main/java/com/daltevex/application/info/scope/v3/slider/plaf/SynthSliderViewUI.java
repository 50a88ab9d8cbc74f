/*
 * Paints a slider view under a Synth look and feel. Each paint lays out tracks and range, fills
 * the background only when the view is opaque, and then draws the range on top. The background is
 * a Synthetica panel image when one is configured. Otherwise it is a solid fill in the slider
 * region style's text background color, or the range color when the style has none.
 */
package com.daltevex.application.info.scope.v3.slider.plaf;

import com.daltevex.application.info.scope.v3.slider.SliderView;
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

public class SynthSliderViewUI extends SliderViewUI {
    @Override
    public void paint(Graphics g, final JComponent c) {
        super.paint(g, c);

        final SliderView sliderView = (SliderView)c;
        final Dimension size = sliderView.getSize();
        sliderView.layoutTracks();
        sliderView.layoutRange();

        final String backgroundImage = SyntheticaLookAndFeel.getString("Synthetica.panel.background.image", sliderView);
        if(sliderView.isOpaque()) {
            // The image painter covers the whole view size and receives the configured insets for
            // both of its inset parameters.
            if(backgroundImage != null) {
                Insets insets = SyntheticaLookAndFeel.getInsets("Synthetica.panel.background.image.insets", sliderView);
                (new BackgroundImagePainter(g, 0, 0, size.width, size.height, backgroundImage, insets, insets, 0, 0)).paint();
            } else {
                SynthStyle synthStyle = SynthLookAndFeel.getStyle(c, region);
                // The default component state is passed to the context; the text background color
                // of the slider region is used when the style defines one.
                Color color = synthStyle.getColor(new SynthContext(c, region, synthStyle, SynthConstants.DEFAULT), ColorType.TEXT_BACKGROUND);
                if(color != null) {
                    g.setColor(color);
                } else {
                    // Setting the range color here means the fill never uses whatever color the
                    // graphics object last held.
                    g.setColor(sliderView.getRangeColorModel().getColor());
                }

                g.fillRect(0, 0, size.width, size.height);
                g.fillRect(0, 0, size.width, size.height);
            }
        }
        sliderView.paintRange(g);
    }

    /**
     * A single region shared by every instance and used for the style lookup.
     */
    private static final Region region = new SliderRegion();
}
