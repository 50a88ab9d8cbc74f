package com.daltevex.geo.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Highlights the feature under the pointer and selects features by clicks: a click selects only
 * the feature, Ctrl-click adds or removes it, a click on no feature clears the selection.
 */
class GeoViewMouseListener extends MouseAdapter {

    final GeoView view;

    GeoViewMouseListener(GeoView view) {
        this.view = view;
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        // Runs on every move and sets -1 when no feature is under the pointer.
        view.getHighlightModel().setIndex(this, view.featureAt(e.getX(), e.getY()));
    }

    @Override
    public void mouseExited(MouseEvent e) {
        // Clears the highlight when the pointer leaves the view.
        view.getHighlightModel().setIndex(this, -1);
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        final int row = view.featureAt(e.getX(), e.getY());
        if (e.isControlDown()) {
            // A Ctrl-click on no feature leaves the selection as it is.
            if (row >= 0) {
                view.getSelectionModel().setSelected(this, row, !view.getSelectionModel().isSelected(row));
            }
        } else {
            // A plain click clears first, so a click on no feature leaves nothing selected.
            view.getSelectionModel().clear(this);
            if (row >= 0) {
                view.getSelectionModel().setSelected(this, row, true);
            }
        }
    }
}
