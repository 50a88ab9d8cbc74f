/*
 * Finds which row's drawn line lies nearest a mouse point. It also holds the selecting flag shared
 * by the two mouse listeners it installs on the canvas. Both listeners call findNearestLine on
 * every event. The press listener sets the flag and the drag listener reads it, so a Ctrl drag
 * keeps adding or removing lines as the press decided.
 */
package com.daltevex.application.info.scope.v3.parallel;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.data.column.numeric.NumericColumn;

public final class LineHitDetector {

    private final ParallelCanvas canvas;
    private final ParallelModel model;

    private final SelectionModel selectionModel;
    private final ColumnModel filterModel;

    /**
     * Creates a line hit detector
     */
    public LineHitDetector(final ParallelCanvas canvas,
                           final ParallelModel model,
                           final SelectionModel selectionModel,
                           final ColumnModel filterModel,
                           final Selection selection) {
        this.canvas = canvas;
        this.model = model;
        this.selectionModel = selectionModel;
        this.filterModel = filterModel;
        canvas.addMouseListener(new SelectionPressListener(this, selectionModel, selection));
        canvas.addMouseMotionListener(new HoverDragListener(this, selection, selectionModel));
    }

    /**
     * Returns -1 when the model is null or no row qualifies. A row qualifies only if the filter
     * shows it, both series hold a value for it and the canvas returns a segment for it. On equal
     * distances the lower row wins, because the test is strictly less than.
     */
    final int findNearestLine(int x, int y) {
        int nearest = -1;
        double min = Double.MAX_VALUE;
        if (model != null)
            for (int i = 0; i < model.getRowCount(); i++)
                if (filterModel.isRowVisible(i)) {
                    NumericColumn firstSeries = model.getFirstSeries();
                    NumericColumn secondSeries = model.getSecondSeries();
                    if (firstSeries != null && secondSeries != null && firstSeries.hasValue(i) && secondSeries.hasValue(i)) {
                        Segment segment = canvas.getSegment(i);
                        if (segment != null) {
                            double distance = distanceToLine(
                                    x,
                                    y,
                                    segment.getX1(),
                                    segment.getY1(),
                                    segment.getX2(),
                                    segment.getY2());

                            if (distance < min) {
                                min = distance;
                                nearest = i;
                            }
                        }
                    }
                }
        return nearest;
    }

    /**
     * Gives the perpendicular distance from the point to the line through both endpoints: the
     * magnitude of the cross product divided by the length between the ends. For point (3, 4) and
     * ends (0, 0) and (10, 0), cross is |3*0 - 4*10| = 40, length is 10, and the distance is 4.
     */
    private double distanceToLine(int ptx, int pty, int x1, int y1, int x2, int y2) {
        int px, py, lx;
        px = (int) (ptx - x1); // position of point rel one end of line
        py = (int) (pty - y1);
        lx = (int) (x2 - x1); // vector oriented from end 1 to end 2 of line
        int ly = (int) (y2 - y1);
        int cross = (int) Math.abs(px * ly - py * lx);
        double length = Math.sqrt(lx * lx + ly * ly);
        return cross / length;
    }

    /**
     * Starts true. SelectionPressListener writes it on presses, and HoverDragListener reads it
     * during Ctrl drags.
     */
    private boolean selecting = true;

    final boolean isSelecting() {
        return selecting;
    }

    final void setSelecting(boolean b) {
        selecting = b;
    }
}
