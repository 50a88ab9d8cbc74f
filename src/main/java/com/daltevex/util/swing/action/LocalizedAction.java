package com.daltevex.util.swing.action;

import com.daltevex.settings.core.Settings;
import com.daltevex.settings.core.SettingsEvent;
import com.daltevex.settings.core.SettingsListener;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An action named by a resource key, renamed whenever the language changes. Used as is, it names
 * a menu; subclasses add what the action does.
 */
public class LocalizedAction extends AbstractAction implements SettingsListener {

    private final String defaultName;
    private final String key;
    private final boolean dialog;
    private final Settings resources;

    /**
     * The key itself names the action when the resources do not.
     */
    public LocalizedAction(String key, Settings resources) {
        // The key is also the default name, and the action opens no dialog.
        this(key, key, false, resources);
    }

    /**
     * @param defaultName the name when the resources have none under the key.
     * @param dialog true for an action that opens a dialog, whose name ends with "...".
     */
    public LocalizedAction(String defaultName, String key, boolean dialog, Settings resources) {
        this.defaultName = defaultName;
        this.key = key;
        this.dialog = dialog;
        this.resources = resources;
        // The name is set before listening, so the action is named even if the settings never
        // change.
        applyName();
        resources.addListener(this);
    }

    /**
     * Any settings change re-reads the name, not only a change of language.
     */
    public void settingsChanged(SettingsEvent event) {
        applyName();
    }

    /**
     * Choosing a menu only opens it.
     */
    public void actionPerformed(ActionEvent event) {
    }

    /**
     * A value under the key must be a String, or the cast throws. For example, "Open" with dialog
     * true is named "Open...".
     */
    private void applyName() {
        final Object name = resources.get(key);
        putValue(NAME, (name != null ? (String) name : defaultName) + (dialog ? "..." : ""));
    }
}
