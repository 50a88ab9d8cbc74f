package com.daltevex.docking;

import com.daltevex.layout.FillConstraint;
import com.daltevex.layout.FixedConstraint;
import com.daltevex.layout.HorizontalLayout;
import com.daltevex.layout.VerticalLayout;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Holds dockables in four regions: the left and right sides at their set widths, the bottom at
 * its set height (across the whole width), and the centre in what is left. Several dockables in
 * one region share it as tabs. Without a centre, the right side (or else the left) takes its
 * place, and without any of these the bottom fills the panel.
 */
public class DockingPanel extends JPanel {
    /**
     * These values index both the region lists and the shown array in rebuild, so they must stay 0
     * to 3.
     */
    static final int WEST = 0;
    static final int CENTER = 1;
    static final int EAST = 2;
    static final int SOUTH = 3;

    /**
     * Each list holds Dockables in the order they were added, which is also their tab order.
     */
    private final List[] regions = new List[]{new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList()};
    private int leftSize;
    private int rightSize;
    private int bottomSize;

    public DockingPanel() {
        super(new VerticalLayout());
    }

    /**
     * Every add and every size change rebuilds the whole panel.
     */
    public void addDockable(Dockable dockable, Anchor anchor) {
        regions[anchor.region].add(dockable);
        rebuild();
    }

    public void setLeftSize(int size) {
        leftSize = size;
        rebuild();
    }

    public void setRightSize(int size) {
        rightSize = size;
        rebuild();
    }

    public void setBottomSize(int size) {
        bottomSize = size;
        rebuild();
    }

    /**
     * A lone dockable is shown bare, without a tab. Two or more get a new tabbed pane on each
     * rebuild, so the selected tab goes back to the first.
     */
    private Component getRegionComponent(int region) {
        List dockables = regions[region];
        if (dockables.isEmpty()) {
            return null;
        }
        if (dockables.size() == 1) {
            return ((Dockable) dockables.get(0)).getComponent();
        }
        JTabbedPane tabs = new JTabbedPane();
        for (int i = 0; i < dockables.size(); i++) {
            Dockable dockable = (Dockable) dockables.get(i);
            tabs.addTab(dockable.getTitle(), dockable.getIcon(), dockable.getComponent());
        }
        return tabs;
    }

    private void rebuild() {
        // Clears the old layout, including the previous middle panel and tabbed panes, before the
        // region components are added again.
        removeAll();
        Component[] shown = new Component[4];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = getRegionComponent(i);
        }
        if (shown[CENTER] == null) {
            // The right side takes an empty centre before the left. If both sides are empty too,
            // the centre stays null and only the bottom can show.
            int side = shown[EAST] != null ? EAST : WEST;
            shown[CENTER] = shown[side];
            // Cleared so the same component is not also added again as a side.
            shown[side] = null;
        }

        if (shown[CENTER] != null) {
            JPanel middle = new JPanel(new HorizontalLayout());
            middle.setOpaque(false);
            if (shown[WEST] != null) {
                // Sizes start at 0, so a side shows at zero width until its size is set.
                middle.add(shown[WEST], new FixedConstraint(leftSize, 0, 0, 0, 0));
            }
            middle.add(shown[CENTER], new FillConstraint());
            if (shown[EAST] != null) {
                middle.add(shown[EAST], new FixedConstraint(rightSize, 0, 0, 0, 0));
            }
            // Added before the bottom region so that the bottom comes below it.
            add(middle, new FillConstraint());
            if (shown[SOUTH] != null) {
                add(shown[SOUTH], new FixedConstraint(bottomSize, 0, 0, 0, 0));
            }
        } else if (shown[SOUTH] != null) {
            add(shown[SOUTH], new FillConstraint());
        }
        revalidate();
        repaint();
    }
}
