package com.daltevex.graphics;

import com.daltevex.lens.view.Viewport;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * A figure in map coordinates that a canvas paints through its viewport.
 */
public interface Drawable {

    public void setColor(Color color);

    /**
     * Called in the canvas's list order, so later drawables cover earlier ones.
     */
    public void paint(Graphics2D g, Viewport viewport);
}
