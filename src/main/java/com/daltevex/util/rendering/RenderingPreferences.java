package com.daltevex.util.rendering;

import java.awt.RenderingHints;

/**
 * The rendering hints that components paint with.
 */
public interface RenderingPreferences {

    /**
     * Components read these on every paint, so changes show at the next repaint.
     */
    RenderingHints getRenderingHints();
}
