package com.daltevex.util.rendering;

import java.awt.RenderingHints;

/**
 * The program's rendering hints, set once at start and read by the components as they paint.
 */
public class RenderingSettings implements RenderingPreferences {
    private final RenderingHints hints = new RenderingHints(null);

    public RenderingHints getRenderingHints() {
        return hints;
    }

    public void setRenderingHint(RenderingHints.Key key, Object value) {
        hints.put(key, value);
    }
}
