package com.daltevex.util.rendering;

import com.daltevex.util.preferences.PreferenceStore;

import java.awt.RenderingHints;

/**
 * The program's rendering hints, set at start and by the preferences editor, and read by the
 * components as they paint.
 */
public class RenderingSettings implements PreferenceStore {
    /**
     * Starts with no hints set, so the platform's defaults apply until one is put.
     */
    private final RenderingHints hints = new RenderingHints(null);

    public RenderingHints getRenderingHints() {
        // This returns the live object, not a copy, so a set made later reaches every component
        // that holds it.
        return hints;
    }

    public void setRenderingHint(RenderingHints.Key key, Object value) {
        hints.put(key, value);
    }
}
