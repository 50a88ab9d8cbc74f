package com.daltevex.graphics;

import com.daltevex.lens.view.Viewport;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A canvas that keeps its drawables in a list; it paints nothing until it has a viewport.
 */
public class DefaultCanvas implements Canvas {

    private final List drawables = new ArrayList();
    private Viewport viewport;

    public void add(Drawable drawable) {
        drawables.add(drawable);
    }

    public void clear() {
        drawables.clear();
    }

    public void setViewport(Viewport viewport) {
        this.viewport = viewport;
    }

    public void paint(Graphics g) {
        // Nothing is painted until setViewport is called. The Graphics passed in must be a
        // Graphics2D.
        if (viewport != null) {
            for (int i = 0; i < drawables.size(); i++) {
                ((Drawable) drawables.get(i)).paint((Graphics2D) g, viewport);
            }
        }
    }
}
