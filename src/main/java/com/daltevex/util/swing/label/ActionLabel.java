package com.daltevex.util.swing.label;

import com.daltevex.util.rendering.RenderingPreferences;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.JLabel;

/**
 * A label showing the name of an action, such as a localized one, and following it when it
 * changes; painted with the program's rendering hints.
 */
public class ActionLabel extends JLabel implements PropertyChangeListener {

    private final RenderingPreferences renderHints;

    public ActionLabel(Action action, RenderingPreferences renderHints) {
        // The label starts with the action's current name.
        super((String) action.getValue(Action.NAME));
        this.renderHints = renderHints;
        // The label listens to the action, so a later renaming of the action reaches it.
        action.addPropertyChangeListener(this);
    }

    public void propertyChange(PropertyChangeEvent event) {
        // Other action properties, such as enabled or icon, leave the label as it is.
        if (Action.NAME.equals(event.getPropertyName())) {
            setText((String) event.getNewValue());
        }
    }

    /**
     * The hints go on the Graphics before JLabel paints, so the text is drawn with them.
     */
    protected void paintComponent(Graphics g) {
        ((Graphics2D) g).addRenderingHints(renderHints.getRenderingHints());
        super.paintComponent(g);
    }
}
