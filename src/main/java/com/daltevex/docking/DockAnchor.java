package com.daltevex.docking;

/**
 * Anchors named after the views they hold.
 */
public class DockAnchor extends Anchor {
    /** The table view, along the bottom. */
    public static final DockAnchor TABLE = new DockAnchor(DockingPanel.SOUTH);

    /**
     * The region indexes DockingPanel's region lists, so it must be one of its four region
     * constants (0 to 3).
     */
    protected DockAnchor(int region) {
        super(region);
    }
}
