package com.daltevex.application.info.scope.v3.spring;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;

/**
 * This class attaches mouse listeners to a {@link SpringCanvas} and finds the
 * visible point nearest to a given position.
 * <p/>
 * One instance of this class can only be attached to one view.
 * <p/>
 * {@link #setSelecting} records whether a Ctrl gesture selects or deselects.
 */
public final class SpringMouseHandler {
    /**
     * Creates a new handler. As side-effect, it attaches itself to
     * the given view.
     *
     * @param view  The view to attach to
     * @param model The data model
     * @param selectionModel The model passed to the mouse listeners
     * @param visibilityModel Tells which points are visible
     */
    public SpringMouseHandler(SpringCanvas view, SpringModel model,
                              SelectionModel selectionModel, ColumnModel visibilityModel) {
        this.view = view;
        this.model = model;
        this.filter = visibilityModel;
        view.addMouseListener(new SpringMousePressHandler(this,
                selectionModel, view));
        view.addMouseMotionListener(new SpringMouseDragHandler(this,
                view, selectionModel));
    }

    /**
     * Returns -1 when no point is visible. Ties keep the lower index because only a strictly
     * smaller distance replaces the best one.
     */
    final int nearestIndex(int x, int y) {
        double minDist = java.lang.Double.MAX_VALUE;
        int nearest = -1;
        for (int i = 0; i < model.size(); i++) {
            // Don't consider filtered points
            if (!filter.isRowVisible(i)) {
                continue;
            }

            // getPointX and getPointY return the cached pixel x and y of point i.
            double dist = squaredDistance(x, y, view.getPointX(i), view.getPointY(i));
            if (dist < minDist) {
                minDist = dist;
                nearest = i;
            }
        }
        return nearest;
    }

    /**
     * Squared distance suffices for comparison and avoids a square root. Int arithmetic can
     * overflow only for coordinates beyond about 32000 pixels.
     */
    private double squaredDistance(int x1, int y1, int x2, int y2) {
        final int dx = x2 - x1;
        final int dy = y2 - y1;
        return dx*dx + dy*dy;
    }

    final boolean isSelecting() {
        return selecting;
    }

    final void setSelecting(boolean selecting) {
        this.selecting = selecting;
    }

    private final SpringCanvas view;
    private final SpringModel model;
    private final ColumnModel filter;
    private boolean selecting = true;
}
