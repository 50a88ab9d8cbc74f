/*
 * Connects mouse input on a geo component to shared selection models. The constructor registers a
 * click listener and a motion listener, and each holds this controller, the view, the selection
 * model and the hover selection. nearestFeature works as the hit test, searching only the features
 * that pass the filter. The enabled flag starts true and can be switched through the
 * package-private accessors.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;

/**
 * A mouse controller for the geo component.
 *
 */
public class GeoMouseController {

    private final GeoModel geoModel;
    private final GeoComponent view;
    private final SelectionModel selection;
    private final ColumnModel filter;

    public GeoMouseController(GeoModel geoModel, GeoComponent view, SelectionModel selection, ColumnModel filter, Selection hover) {
        this.geoModel = geoModel;
        this.view = view;
        this.selection = selection;
        this.filter = filter;

        view.addMouseListener(new MapClickListener(this, view, selection, hover));

        view.addMouseMotionListener(new MapMotionListener(this, view, hover, selection));
    }

    /**
     * Obtains the nearest feature to a point.
     *
     * @param x the horizontal pixel coordinate
     * @param y the vertical pixel coordinate
     * @return the feature id, or -1 if there is no active feature
     */
    final int nearestFeature(final int x, final int y) {
        int nearestFeature = -1;
        double nearestDistance = Double.MAX_VALUE;

        // Linear scan over every feature. Rows hidden by the filter are skipped, so when nothing
        // is visible the result stays -1.
        for (int feature = 0; feature < geoModel.getFeatureCount(); feature++) {
            if (filter.isRowVisible(feature)) {
                // The feature's row and column values are passed as the x and y of the second
                // point.
                final double distance = squaredDistance(x, y, geoModel.getFeatureRow(feature), geoModel.getFeatureColumn(feature));

                // The strict less-than keeps the lowest-numbered feature when distances tie.
                if (distance < nearestDistance) {
                    nearestDistance = distance;
                    nearestFeature = feature;
                }
            }
        }


        return nearestFeature;
    }

    private double squaredDistance(final int x1, final int y1, final int x2, final int y2) {
        final int dx = x2 - x1;
        final int dy = y2 - y1;

        // Squared distance orders points the same way as true distance and avoids a square root;
        // for example dx 3 and dy 4 give 25. The int products overflow once a gap exceeds about
        // 46340.
        return dx * dx + dy * dy;
    }

    final boolean isEnabled() {
        return enabled;
    }

    private boolean enabled = true;

    final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
