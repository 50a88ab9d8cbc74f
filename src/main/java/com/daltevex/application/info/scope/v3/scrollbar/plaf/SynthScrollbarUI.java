package com.daltevex.application.info.scope.v3.scrollbar.plaf;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.Region;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthLookAndFeel;
import javax.swing.plaf.synth.SynthStyle;

/**
 * List scroll bar UI taking its track, thumb and button colours from the Synth styles of the
 * scroll bar regions, and the basic colours where a style gives none.
 */
public class SynthScrollbarUI extends BasicScrollbarUI {

    @Override
    public void installUI(JComponent c) {
        // Runs first, so the basic colours are in place as fallbacks.
        super.installUI(c);
        trackColor = styleColor(c, Region.SCROLL_BAR_TRACK, trackColor);
        thumbColor = styleColor(c, Region.SCROLL_BAR_THUMB, thumbColor);
        buttonColor = styleColor(c, Region.ARROW_BUTTON, buttonColor);
    }

    private static Color styleColor(JComponent c, Region region, Color fallback) {
        SynthStyle style = SynthLookAndFeel.getStyle(c, region);
        // Always asks the ENABLED state, so a disabled bar keeps the enabled colours.
        Color color = style.getColor(new SynthContext(c, region, style, SynthConstants.ENABLED), ColorType.BACKGROUND);
        // A region whose style gives no background keeps the basic colour.
        return color != null ? color : fallback;
    }
}
