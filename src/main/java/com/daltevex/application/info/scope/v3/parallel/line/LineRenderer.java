package com.daltevex.application.info.scope.v3.parallel.line;

/**
 * Line renderer.
 */
public interface LineRenderer {
    /**
     * Renders a line.
     * @param x1 the x-coordinate of the first point
     * @param y1 the y-coordinate of the first point
     * @param x2 the x-coordinate of the second point
     * @param y2 the y-coordinate of the second point
     * @param xCount the total number of x columns
     * @param yCount the total number of y columns
     * @param cellListener the listener
     */
    public void render(final int x1, final int y1, final int x2, final int y2,
                       final int xCount, final int yCount,
                       final CellListener cellListener);
}
