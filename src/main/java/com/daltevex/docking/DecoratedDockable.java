/*
 * Wraps the component in a panel with a header label showing the title and icon on top, and hands
 * out that panel instead of the bare component.
 */
package com.daltevex.docking;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A dockable that shows its component under a header with its icon and title.
 */
public class DecoratedDockable extends DefaultDockable {
    private final JPanel decorated;

    public DecoratedDockable(JComponent component, String title, ImageIcon icon) {
        super(component, title, icon);
        JLabel header = new JLabel(title, icon, JLabel.LEADING);
        // Pads the header text by 2 pixels above and below and 4 at the sides.
        header.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
        decorated = new JPanel(new BorderLayout());
        decorated.add(header, BorderLayout.NORTH);
        decorated.add(component, BorderLayout.CENTER);
    }

    public JComponent getComponent() {
        return decorated;
    }
}
