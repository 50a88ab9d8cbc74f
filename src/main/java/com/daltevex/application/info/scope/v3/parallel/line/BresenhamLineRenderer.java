/*
 * Walks the grid cells of a straight line between two integer points using integer-only Bresenham
 * stepping. It calls the listener for each cell from start to end, both included, so a line visits
 * max(|dx|,|dy|)+1 cells, and equal endpoints give a single visit.
 */
package com.daltevex.application.info.scope.v3.parallel.line;

/**
 * A line renderer which renders according to item coordinates, not pixel coordinates.
 * 
 */
public final class BresenhamLineRenderer implements LineRenderer {

    public void render(final int x1, final int y1, final int x2, final int y2,
                       final int totalCountX, final int totalCountY,
                       final CellListener listener) {

        int dy = y2 - y1;
        int dx = x2 - x1;
        int ystep, xstep;

        if (dy < 0) {
            ystep = -1;
            dy = -dy;
        } else {
            ystep = 1;
        }

        if (dx < 0) {
            xstep = -1;
            dx = -dx;
        } else {
            xstep = 1;
        }

        // The deltas are doubled so the midpoint test stays in integers; for (0,0) to (4,2) this
        // gives dx 8, dy 4 and a starting fraction of 0, visiting (0,0),(1,1),(2,1),(3,2),(4,2).
        dy <<= 1;
        dx <<= 1;

        int fraction;
        int x = x1;
        int y = y1;

        listener.visit(x, y);

        if (dx > dy) {
            fraction = dy - (dx >> 1);
            while (x != x2) {
                if (fraction >= 0) {
                    y += ystep;
                    fraction -= dx;
                }
                x += xstep;
                fraction += dy;

                listener.visit(x, y);
            }
        } else {
            fraction = dx - (dy >> 1);
            while (y != y2) {
                if (fraction >= 0) {
                    x += xstep;
                    fraction -= dy;
                }
                y += ystep;
                fraction += dx;

                listener.visit(x, y);
            }
        }

    }
}
