package com.daltevex.util.preferences;

import com.daltevex.util.rendering.RenderingPreferences;

import java.awt.RenderingHints;

/**
 * The rendering preferences the components paint with, as the preferences editor switches them.
 */
public interface PreferenceStore extends RenderingPreferences {

    /**
     * Sets one hint; the components pick it up the next time they paint.
     */
    public void setRenderingHint(RenderingHints.Key key, Object value);
}
