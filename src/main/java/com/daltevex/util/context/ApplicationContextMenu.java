package com.daltevex.util.context;

import com.daltevex.application.ApplicationContext;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * A menu named after the application that shows its version and its vendor; the items only
 * inform and cannot be chosen.
 */
public class ApplicationContextMenu extends JMenu {

    public ApplicationContextMenu(ApplicationContext application) {
        // The menu's title is the application's name.
        super(application.getName());
        add(disabledItem("Version " + application.getVersion()));
        add(disabledItem(application.getVendor()));
    }

    private static JMenuItem disabledItem(String text) {
        final JMenuItem item = new JMenuItem(text);
        // Disabled so the item shows as information only and choosing it does nothing.
        item.setEnabled(false);
        return item;
    }
}
