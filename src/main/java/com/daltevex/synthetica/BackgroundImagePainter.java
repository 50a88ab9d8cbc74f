package com.daltevex.synthetica;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Paints a theme's background image over an area the way Synthetica paints its images: the
 * corners as they are, the edges and the middle stretched. The source insets cut the image into
 * its nine parts; the destination insets give the size of the borders in the area. The image is
 * a class path resource, as the theme names it.
 */
public class BackgroundImagePainter {
    private final Graphics g;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final String path;
    private final Insets source;
    private final Insets destination;

    /**
     * The last two arguments are Synthetica's horizontal and vertical tiling; only 0, stretching,
     * is used.
     */
    public BackgroundImagePainter(Graphics g, int x, int y, int width, int height, String path,
                                  Insets source, Insets destination, int horizontalTiles, int verticalTiles) {
        this.g = g;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.path = path;
        // Missing insets mean no borders: only the middle piece is drawn, stretching the whole
        // image over the whole area.
        this.source = source != null ? source : new Insets(0, 0, 0, 0);
        this.destination = destination != null ? destination : new Insets(0, 0, 0, 0);
    }

    /**
     * The toolkit keeps images it loaded by their address, so a theme image is read once.
     */
    private static Image getImage(String path) {
        // ClassLoader.getResource takes names without a leading slash, so a leading slash is
        // stripped.
        URL url = BackgroundImagePainter.class.getClassLoader().getResource(path.startsWith("/") ? path.substring(1) : path);
        return url != null ? new ImageIcon(url).getImage() : null;
    }

    /**
     * Paints nothing when the image cannot be found.
     */
    public void paint() {
        Image image = getImage(path);
        if (image == null) {
            return;
        }
        // ImageIcon waits for the image to load, so the sizes are known here and are not -1.
        int w = image.getWidth(null);
        int h = image.getHeight(null);
        // Cut points of the nine-part grid. Example: a 30 wide image with left and right insets of
        // 10 gives 0, 10, 20 and 30.
        int[] sx = {0, source.left, w - source.right, w};
        int[] sy = {0, source.top, h - source.bottom, h};
        int[] dx = {x, x + destination.left, x + width - destination.right, x + width};
        int[] dy = {y, y + destination.top, y + height - destination.bottom, y + height};
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // Pieces with no width or height in the source or the destination are skipped, as
                // when the area is narrower than its borders.
                if (dx[col + 1] > dx[col] && dy[row + 1] > dy[row] && sx[col + 1] > sx[col] && sy[row + 1] > sy[row]) {
                    // Scales each source piece into its cell; a corner keeps its size only where
                    // the source and destination insets match.
                    g.drawImage(image, dx[col], dy[row], dx[col + 1], dy[row + 1],
                            sx[col], sy[row], sx[col + 1], sy[row + 1], null);
                }
            }
        }
    }
}
