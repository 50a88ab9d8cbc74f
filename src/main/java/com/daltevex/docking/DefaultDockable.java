/*
 * Holds a component with the title and icon of its tab, set at construction, and returns them
 * unchanged to the docking panel.
 */
package com.daltevex.docking;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * A dockable that shows its component as it is.
 */
public class DefaultDockable implements Dockable {
    private final JComponent component;
    private final String title;
    /**
     * May be null; a tabbed region then shows that tab without an icon.
     */
    private final Icon icon;

    public DefaultDockable(JComponent component, String title, Icon icon) {
        this.component = component;
        this.title = title;
        this.icon = icon;
    }

    public JComponent getComponent() {
        return component;
    }

    public String getTitle() {
        return title;
    }

    public Icon getIcon() {
        return icon;
    }
}
