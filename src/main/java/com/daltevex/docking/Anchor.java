package com.daltevex.docking;

/**
 * Where a {@link DockingPanel} places a dockable: the centre, the left side, the right side or
 * along the bottom. Dockables that share a region are shown as tabs.
 */
public class Anchor {
    /** The main area. */
    public static final Anchor CENTER = new Anchor(DockingPanel.CENTER);
    /** The main area, for the view that stands for it. */
    public static final Anchor PRIMARY = new Anchor(DockingPanel.CENTER);
    /** The left side. */
    public static final Anchor SIDE = new Anchor(DockingPanel.WEST);
    /** The right side. */
    public static final Anchor EAST = new Anchor(DockingPanel.EAST);
    /** Along the bottom. */
    public static final Anchor SOUTH = new Anchor(DockingPanel.SOUTH);

    /**
     * CENTER and PRIMARY dock in the same region but are separate objects, so code can still tell
     * them apart by identity.
     */
    final int region;

    protected Anchor(int region) {
        this.region = region;
    }
}
