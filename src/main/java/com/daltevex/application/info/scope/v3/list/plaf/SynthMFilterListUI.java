/*
 * Variant of BasicMFilterListUI that takes its text colors and font from the Synth style
 * registered for FilterListRegion instead of the UIManager Tree keys. It draws the panel
 * background from a Synthetica theme image when one is configured. installUI sets the check box
 * colors from resources the same way the base class does, then reads the text colors in the
 * DEFAULT and SELECTED states. Row painting, sizing and shift come from the base class unchanged.
 */
package com.daltevex.application.info.scope.v3.list.plaf;

import com.daltevex.application.info.scope.v3.list.FilterListPanel;
import com.daltevex.color.ColorModel;
import com.daltevex.color.RGBColorModel;
import com.daltevex.synthetica.BackgroundImagePainter;
import com.daltevex.resource.model.ResourceModel;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.Region;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthLookAndFeel;
import javax.swing.plaf.synth.SynthStyle;

/**
 * Filter list UI taking its colors and font from a Synth look and feel.
 */
public class SynthMFilterListUI extends BasicMFilterListUI {
    /**
     * One region shared by every instance; it names the style that installUI looks up.
     */
    private static final Region region = new FilterListRegion();

    /**
     * Each panel gets its own instance, as in the base class.
     */
    public static ComponentUI createUI(JComponent c) {
        return new SynthMFilterListUI();
    }

    @Override
    public void installUI(JComponent c) {
        c.setOpaque(true);

        ResourceModel resources = ((FilterListPanel) c).getResources();
        if (resources != null) {
            checkColor = ((ColorModel) resources.getValue(getClass(), "checkColor", new RGBColorModel(255, 255, 255))).getColor();
            offColor = ((ColorModel) resources.getValue(getClass(), "offColor", new RGBColorModel(90, 120, 160))).getColor();
            onColor = ((ColorModel) resources.getValue(getClass(), "onColor", new RGBColorModel(150, 180, 220))).getColor();
        }

        SynthStyle style = SynthLookAndFeel.getStyle(c, region);
        // The two contexts share the same style and differ only in state, which gives the normal
        // and selected text colors.
        SynthContext context = new SynthContext(c, region, style, SynthConstants.DEFAULT);
        SynthContext selectedContext = new SynthContext(c, region, style, SynthConstants.SELECTED);
        Color textForegroundColor = style.getColor(context, ColorType.TEXT_FOREGROUND);
        Color selectedTextForegroundColor = style.getColor(selectedContext, ColorType.TEXT_FOREGROUND);
        Color textBackgroundColor = style.getColor(context, ColorType.TEXT_BACKGROUND);
        Color selectedTextBackgroundColor = style.getColor(selectedContext, ColorType.TEXT_BACKGROUND);
        unselectedBackgroundColor = textBackgroundColor;
        selectedBackgroundColor = selectedTextBackgroundColor;
        selectedForegroundColor = selectedTextForegroundColor;
        unselectedForegroundColor = textForegroundColor;
        // The cursor and the panel background both use the unselected text background.
        cursorColor = textBackgroundColor;
        backgroundColor = unselectedBackgroundColor;
        // Filtered-out text is drawn in a darker shade of that background.
        ghostedForegroundColor = backgroundColor.darker();
        c.setBackground(backgroundColor);
        // The italic and bold variants are derived from the style's font, which the base class
        // uses for filtered and probed rows.
        font = style.getFont(context);
        ghostedFont = font.deriveFont(Font.ITALIC);
        probedFont = font.deriveFont(Font.BOLD);
    }

    @Override
    protected void paintBackground(FilterListPanel w, Graphics g, Dimension size) {
        // The theme key is read on every paint. When it names an image, the image covers the whole
        // panel using insets from the companion key; otherwise the panel gets a plain fill as in
        // the base class. Nothing is drawn when the panel is not opaque.
        String bgImage = SyntheticaLookAndFeel.getString("Synthetica.panel.background.image", w);
        if (w.isOpaque()) {
            if (bgImage != null) {
                Insets insets = SyntheticaLookAndFeel.getInsets("Synthetica.panel.background.image.insets", w);
                new BackgroundImagePainter(g, 0, 0, size.width, size.height, bgImage, insets, insets, 0, 0).paint();
            } else {
                g.setColor(w.getBackground());
                g.fillRect(0, 0, size.width, size.height);
            }
        }
    }
}
