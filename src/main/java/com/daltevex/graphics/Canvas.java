package com.daltevex.graphics;

import com.daltevex.lens.LensRenderer;

/**
 * A list of drawables painted in the order they were added, so later ones lie on top.
 */
public interface Canvas extends LensRenderer {

    public void add(Drawable drawable);

    public void clear();
}
