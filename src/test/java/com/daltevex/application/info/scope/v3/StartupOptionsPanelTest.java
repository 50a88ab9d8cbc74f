/*
 * Checks that the startup options panel stores the restore-on-startup choice when Apply is
 * pressed, and that Revert to default clears both the check box and the stored value. Buttons are
 * found by their English text, and each stored value is read through a new manager on the same
 * preferences node, as the next run of the application would read it.
 */
package com.daltevex.application.info.scope.v3;

import com.daltevex.i18n.ResourceManager;
import com.daltevex.resource.ResourceManagerFactory;

import java.awt.Component;
import java.awt.Container;
import java.util.Locale;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartupOptionsPanelTest {

    // A node of its own, so the user's real preferences are not touched
    private static final String NODE = "infoscope-startup-options-test";

    private static ResourceManager create() {
        return new ResourceManagerFactory(NODE, InfoScopeResource.class, Locale.ENGLISH, InfoScopeResource.getPersistentKeys());
    }

    /**
     * Depth-first search that checks each child, then descends into it before moving to the next
     * sibling, and returns the first button whose text matches exactly. It returns null when there
     * is no match, so a renamed button fails the caller with a NullPointerException.
     */
    private static AbstractButton button(Container container, String text) {
        for (Component child : container.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
                return (AbstractButton) child;
            }
            if (child instanceof Container) {
                AbstractButton found = button((Container) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @After
    public void removeNode() throws Exception {
        Preferences.userRoot().node(NODE).removeNode();
    }

    @Test
    public void applyKeepsTheChoiceAndRevertPutsTheDefaultBack() {
        final ResourceManager rm = create();
        // The same manager is passed for both constructor arguments.
        final StartupOptionsPanel panel = new StartupOptionsPanel(rm, rm);
        final AbstractButton restore = button(panel, "Restore window position and size on startup");
        // On an empty node the option starts off.
        assertEquals(false, restore.isSelected());

        restore.setSelected(true);
        button(panel, "Apply").doClick();
        // The size manager of the next run reads the kept value
        assertEquals(Boolean.TRUE, create().get("mainFrame.restoreOnStartup"));

        button(panel, "Revert to default").doClick();
        assertEquals(false, restore.isSelected());
        // Revert also writes the default, so a new manager reads FALSE instead of the TRUE stored
        // by Apply.
        assertEquals(Boolean.FALSE, create().get("mainFrame.restoreOnStartup"));
    }
}
