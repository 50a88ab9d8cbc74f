package com.daltevex.docking;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * A view that a {@link DockingPanel} holds: the component it shows, with the title and icon of
 * its tab.
 */
public interface Dockable {

    /**
     * The same component is re-added on every rebuild of the panel, so it must not be placed
     * anywhere else.
     */
    JComponent getComponent();

    String getTitle();

    /**
     * May be null.
     */
    Icon getIcon();
}
