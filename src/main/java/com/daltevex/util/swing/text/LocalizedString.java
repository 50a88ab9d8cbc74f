package com.daltevex.util.swing.text;

import com.daltevex.settings.core.Settings;

/**
 * A text named by a resource key, read in the current language each time it is shown.
 */
public class LocalizedString {

    private final String key;
    private final Settings resources;

    public LocalizedString(String key, Settings resources) {
        this.key = key;
        this.resources = resources;
    }

    /**
     * The key itself when the resources have no text under it.
     */
    @Override
    public String toString() {
        // The text is read on each call, so a change of language shows at once.
        final Object text = resources.get(key);
        // Any text found under the key must be a String.
        return text != null ? (String) text : key;
    }
}
