/*
 * Zoom-button action that, when fired, makes the window at its fixed index the selected window of
 * the zoom model, with the action itself as the event source.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.soom.lens.zoom.selection.ZoomSelectionModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
     * Selects the zoom window at the given index.
     */
    class ZoomButtonAction extends AbstractAction {
        final ZoomSelectionModel zoomSelection;
        final int index;
        final GeoLegendPanel owner;

        ZoomButtonAction(GeoLegendPanel owner, String label, ZoomSelectionModel selection, int index) {
            super(label);
            this.owner = owner;
            this.zoomSelection = selection;
            this.index = index;
        }

        public void actionPerformed(ActionEvent evt) {
            // The window is looked up when the action fires, so it is whatever the model holds at
            // that index at that moment.
            zoomSelection.setSelected(this, zoomSelection.getWindow(index));
        }
    }
