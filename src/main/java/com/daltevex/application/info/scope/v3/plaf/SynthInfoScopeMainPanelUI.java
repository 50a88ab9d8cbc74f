/*
 * Synthetica UI delegate for the info scope main panel, with one shared instance serving every
 * component. On install it applies a configured background colour and makes the panel opaque, and
 * it paints the toolbar background image when the theme defines one.
 */
package com.daltevex.application.info.scope.v3.plaf;

import com.daltevex.synthetica.BackgroundImagePainter;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

public class SynthInfoScopeMainPanelUI extends InfoScopeMainPanelUI {
    /**
     * Holds no per-component state, so one instance can serve all panels.
     */
    private static InfoScopeMainPanelUI ui = new SynthInfoScopeMainPanelUI();

    public static ComponentUI createUI(JComponent c) {
        return ui;
    }

    public void installUI(JComponent c) {
        super.installUI(c);
        Color background = UIManager.getColor("InfoScopeMainPanel.background");
        if (background != null) {
            c.setBackground(background);
        }
        // Forced opaque so the isOpaque check in paint passes unless something changes it later.
        c.setOpaque(true);
    }

    public void paint(Graphics g, JComponent c) {
        super.paint(g, c);

        int x = 0;
        int y = 0;
        int width = c.getWidth();
        int height = c.getHeight();

        String s = SyntheticaLookAndFeel.getString("Synthetica.toolBar.background", c);
        if (s != null) {
            if (c.isOpaque()) {
                Insets i = SyntheticaLookAndFeel.getInsets("Synthetica.toolBar.background.insets", c);
                new BackgroundImagePainter(g, x, y, width, height, s, i, i, 0, 0).paint();
            }
        }
    }
}
