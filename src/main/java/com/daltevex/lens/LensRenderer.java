package com.daltevex.lens;

import com.daltevex.lens.view.Viewport;

import java.awt.Graphics;

/**
 * Paints a picture through a viewport, so the viewport's lens shows on it.
 */
public interface LensRenderer {

    /**
     * Later paints go through this viewport and so show its lens.
     */
    public void setViewport(Viewport viewport);

    public void paint(Graphics g);
}
