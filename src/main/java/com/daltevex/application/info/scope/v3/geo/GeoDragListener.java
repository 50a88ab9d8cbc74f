/*
 * Handles mouse motion over the map. Every move, and every drag without Shift, sets the hover
 * probe to the first data row of the region under the cursor, or -1. Drags act only while the
 * handler's dragging flag is set. A Shift drag moves a fixed zoom to the clamped point. Any other
 * drag selects the rows of the region under the cursor; it only selects and never toggles.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.scope.v3.geo.map.GeoRegion;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.index.Index;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class GeoDragListener extends MouseMotionAdapter {

  final GeoComponent view;
  final Selection hover;
  final GeoModel geoModel;
  final Index selection;
  final SelectionModel selectionController;

  final GeoSelectionHandler owner;

  GeoDragListener(GeoSelectionHandler owner, GeoComponent view, Selection hover, GeoModel geoModel, Index selection, SelectionModel selectionController) {
    this.owner = owner;
    this.view = view;
    this.hover = hover;
    this.geoModel = geoModel;
    this.selection = selection;
    this.selectionController = selectionController;
  }

  @Override
  public void mouseDragged(MouseEvent e) {
    // Drag events are skipped unless GeoClickListener has recorded a press.
    if (owner.dragging) {
      if (e.isShiftDown()) {

        final Dimension s = view.getSize();
        int x = e.getX();
        if (x < 0) {
          x = 0;
        }
        if (x >= s.width) {
          x = s.width - 1;
        }
        int y = e.getY();
        if (y < 0) {
          y = 0;
        }
        if (y >= s.height) {
          y = s.height - 1;
        }

        view.setFeatureState(x, y);
      } else {

        // pickIndex returns -1 when there is no region, the region is highlighted, its name is not
        // indexed, or it has no rows.
        final int row = owner.pickIndex(view.getX(e.getX()), view.getY(e.getY()));
        hover.setSelection(this, row);
        final GeoRegion region = geoModel.getGeoModel().getRegionAt(view.getX(e.getX()), view.getY(e.getY()));
        if (region != null) {
          if (selection.indexOf(region.getName()) >= 0) {
            int selectionKey = selection.indexOf(region.getName());
            // Without Ctrl, each drag event replaces the selection with the current region's rows,
            // so the selection follows the cursor. With Ctrl, rows accumulate.
            if (!e.isControlDown()) {
              selectionController.clear();
            }
            // Only change selection when no highlight is active
            if (!region.isHighlighted()) {
              for (int i=0; i < selection.getRowCount(selectionKey); i++) {
                  selectionController.select(this, selection.getRow(selectionKey, i));
              }
            }
          } else {
            if (!e.isControlDown()) {
              selectionController.clear();
            }
          }
        } else {
          // Without Ctrl, dragging over empty map clears the selection.
          if (!e.isControlDown()) {
            selectionController.clear();
          }
        }
      }

    }
  }

  @Override
  public void mouseMoved(MouseEvent e) {
    // Hover tracking runs on every move, whether or not the dragging flag is set.
    final int row = owner.pickIndex(view.getX(e.getX()), view.getY(e.getY()));
    hover.setSelection(this, row);
  }
}
