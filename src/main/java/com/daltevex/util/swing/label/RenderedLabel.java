package com.daltevex.util.swing.label;

import com.daltevex.util.rendering.RenderingPreferences;
import com.daltevex.util.swing.text.LocalizedString;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;

/**
 * A label of a localized text, painted with the program's rendering hints. The text is read again
 * each time the label asks for it, so it follows the current language.
 */
public class RenderedLabel extends JLabel {

    private final LocalizedString label;
    private final RenderingPreferences renderHints;

    /**
     * While label is non-null, getText answers from it, so text given to setText is not shown.
     */
    public RenderedLabel(LocalizedString label, RenderingPreferences renderHints) {
        this.label = label;
        this.renderHints = renderHints;
    }

    public String getText() {
        // JLabel asks for its text while it is built, before the field is set.
        return label != null ? label.toString() : super.getText();
    }

    /**
     * The hints go on the Graphics before JLabel paints, so the text is drawn with them.
     */
    protected void paintComponent(Graphics g) {
        ((Graphics2D) g).addRenderingHints(renderHints.getRenderingHints());
        super.paintComponent(g);
    }
}
