/*
 * Checks where a docking panel places views by anchor. The left side, centre and east views share
 * the height above the bottom table, and the centre takes the width the sides leave. When no
 * centre is docked, the east view takes that room. Layout is run by hand on a fixed 500 by 400
 * size.
 */
package com.daltevex.docking;

import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DockingPanelTest {

    /**
     * Wraps a fresh panel in a dockable and docks it at the anchor. The returned view is what the
     * assertions locate after layout.
     */
    private static JComponent dock(DockingPanel panel, Anchor anchor) {
        JComponent view = new JPanel();
        panel.addDockable(new DefaultDockable(view, "view", null), anchor);
        return view;
    }

    /** Lays the tree out as validate would, which needs a shown window. */
    private static void layout(Container c) {
        // Lays out the parent before its children, so each child's layout sees the size its parent
        // just gave it.
        c.doLayout();
        for (int i = 0; i < c.getComponentCount(); i++) {
            if (c.getComponent(i) instanceof Container) {
                layout((Container) c.getComponent(i));
            }
        }
    }

    /**
     * Sizes the panel, lays it out and converts the view's bounds to panel coordinates, since the
     * view sits inside the panel's own containers.
     */
    private static Rectangle bounds(DockingPanel panel, JComponent view) {
        panel.setSize(500, 400);
        layout(panel);
        return SwingUtilities.convertRectangle(view.getParent(), view.getBounds(), panel);
    }

    @Test
    public void placesDockablesAtTheirAnchorsWithTheSizesSet() {
        DockingPanel panel = new DockingPanel();
        panel.setLeftSize(100);
        panel.setRightSize(80);
        panel.setBottomSize(50);
        JComponent side = dock(panel, Anchor.SIDE);
        JComponent center = dock(panel, Anchor.CENTER);
        JComponent east = dock(panel, Anchor.EAST);
        JComponent table = dock(panel, DockAnchor.TABLE);
        assertEquals(new Rectangle(0, 0, 100, 350), bounds(panel, side));
        // The centre's width is what the sides leave, 500 - 100 - 80 = 320. Its height, 400 - 50 =
        // 350, leaves room for the bottom table.
        assertEquals(new Rectangle(100, 0, 320, 350), bounds(panel, center));
        assertEquals(new Rectangle(420, 0, 80, 350), bounds(panel, east));
        assertEquals(new Rectangle(0, 350, 500, 50), bounds(panel, table));

        // A second view in the centre shares it as a tab.
        JComponent primary = dock(panel, Anchor.PRIMARY);
        // A second centre view turns the centre into a tab pane shared with the first view.
        assertTrue(primary.getParent() instanceof JTabbedPane);
        assertEquals(center.getParent(), primary.getParent());
    }

    @Test
    public void rightSideTakesTheCentreWhenThereIsNone() {
        DockingPanel panel = new DockingPanel();
        panel.setLeftSize(100);
        panel.setRightSize(80);
        JComponent side = dock(panel, Anchor.SIDE);
        JComponent east = dock(panel, Anchor.EAST);
        assertEquals(new Rectangle(0, 0, 100, 400), bounds(panel, side));
        // With no centre, the east view spans 500 - 100 = 400 rather than its set 80. With no
        // bottom view, every view gets the full 400 height.
        assertEquals(new Rectangle(100, 0, 400, 400), bounds(panel, east));
    }
}
