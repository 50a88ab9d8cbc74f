package com.daltevex.util.swing;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * A panel that shows an image, at its own size or scaled to fit.
 */
public class ImagePanel extends JPanel {
    /** Draws the image at its own size in the top left corner (the default). */
    public static final int ACTUAL_SIZE = 0;
    /** Scales the image to fit the panel, keeping its proportions, centred. */
    public static final int SCALE_TO_FIT = 4;

    private final Image image;
    /**
     * Any value other than SCALE_TO_FIT draws the image at its own size.
     */
    private int mode = ACTUAL_SIZE;

    public ImagePanel(Image image) {
        this.image = image;
        // Not opaque, so the parent's background shows around the image.
        setOpaque(false);
    }

    public void setMode(int mode) {
        this.mode = mode;
        repaint();
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        int w = image.getWidth(this);
        int h = image.getHeight(this);
        // The size is -1 while the image is still loading. The panel is the image observer, so it
        // repaints once the size is known.
        if (w <= 0 || h <= 0) {
            return;
        }
        if (mode == SCALE_TO_FIT) {
            // The scale may exceed 1 and enlarge the image. A 200x100 image in a 100x100 panel
            // gets scale 0.5 and is drawn 100x50 at (0, 25).
            double scale = Math.min((double) getWidth() / w, (double) getHeight() / h);
            int sw = (int) (w * scale);
            int sh = (int) (h * scale);
            g.drawImage(image, (getWidth() - sw) / 2, (getHeight() - sh) / 2, sw, sh, this);
        } else {
            g.drawImage(image, 0, 0, this);
        }
    }
}
