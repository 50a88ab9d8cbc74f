package com.daltevex.util.swing.color;

import com.daltevex.i18n.ResourceManager;
import com.daltevex.util.rendering.RenderingSettings;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Action;
import javax.swing.JComponent;

/**
 * The program's mark drawn in the resources' logo colours, where a dataset brings no logo of its
 * own: a disc in logo.macroColor with a lens in logo.focusColor, at the right end of the space it
 * is given. Clicking it performs the action, whose name is its tooltip.
 */
public class ColorControl extends JComponent {

    private final RenderingSettings renderingSettings;
    private final ResourceManager resources;

    public ColorControl(Action action, RenderingSettings renderingSettings, ResourceManager resources) {
        this.renderingSettings = renderingSettings;
        this.resources = resources;
        // The tooltip is read once, so a later rename of the action does not change it.
        setToolTipText((String) action.getValue(Action.NAME));
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        addMouseListener(new ActionClickListener(action, this));
    }

    /**
     * Takes only the space the layout gives it.
     */
    public Dimension getPreferredSize() {
        // At 1x1 it takes only the leftover space the layout gives it.
        return new Dimension(1, 1);
    }

    protected void paintComponent(Graphics g) {
        // A copy of the graphics is used, so the hints and stroke set here do not leak into later
        // painting.
        final Graphics2D g2 = (Graphics2D) g.create();
        g2.addRenderingHints(renderingSettings.getRenderingHints());
        // The mark is square and sits at the right end. In an 80x40 control, size is 40 and the
        // disc is at (40, 0). The lens is 20 wide at (50, 10), drawn with a stroke of 4.
        final int size = Math.min(getWidth(), getHeight());
        final int x = getWidth() - size;
        final int y = (getHeight() - size) / 2;
        // Both resource values must be Colors, or the casts throw.
        g2.setColor((Color) resources.get("logo.macroColor"));
        g2.fillOval(x, y, size, size);
        g2.setColor((Color) resources.get("logo.focusColor"));
        // The stroke scales with the mark but is never thinner than one pixel.
        g2.setStroke(new BasicStroke(Math.max(1f, size / 10f)));
        g2.drawOval(x + size / 4, y + size / 4, size / 2, size / 2);
        g2.dispose();
    }
}
