package com.daltevex.util.swing;

import com.daltevex.util.rendering.RenderingPreferences;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A title above a content container, painted with the program's rendering hints.
 */
public class TitledPanel extends JPanel {
    private final RenderingPreferences hints;
    private JPanel content;

    public TitledPanel(String title, RenderingPreferences hints) {
        super(new BorderLayout());
        this.hints = hints;
        JLabel label = new JLabel(title);
        // The title label keeps the look and feel's font, made bold.
        label.setFont(label.getFont().deriveFont(Font.BOLD));
        label.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
        add(label, BorderLayout.NORTH);
    }

    /**
     * Shows the container under the title, in place of the one shown before.
     */
    public void setContentContainer(JPanel container) {
        // Only one content container is kept: the old one is removed before the new one takes the
        // centre.
        if (content != null) {
            remove(content);
        }
        content = container;
        add(container, BorderLayout.CENTER);
        // The layout is redone so the new container gets its size at once.
        revalidate();
    }

    public void paint(Graphics g) {
        ((Graphics2D) g).addRenderingHints(hints.getRenderingHints());
        super.paint(g);
    }
}
