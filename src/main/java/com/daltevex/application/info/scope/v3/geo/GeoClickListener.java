/*
 * Handles mouse presses and clicks on the map component. Press and release set and clear the
 * selection handler's dragging flag, which GeoDragListener reads. A Shift left click centers a
 * fixed zoom on the click point, clamped to the component. Any other left click finds the region
 * under the cursor, maps its name through the index to data rows, and toggles those rows in the
 * selection model.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.scope.v3.geo.map.GeoRegion;
import com.daltevex.application.info.scope.v3.index.Index;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;

import java.awt.Dimension;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class GeoClickListener extends MouseAdapter {

  final GeoComponent view;
  final GeoModel geoModel;
  final Index selection;
  final SelectionModel selectionController;

  final GeoSelectionHandler owner;

  GeoClickListener(GeoSelectionHandler owner, GeoComponent view, GeoModel geoModel, Index selection, SelectionModel selectionController) {
    this.owner = owner;
    this.view = view;
    this.geoModel = geoModel;
    this.selection = selection;
    this.selectionController = selectionController;
  }

  @Override
  public void mousePressed(MouseEvent e) {
    // Lets GeoDragListener act on drag events only between press and release.
    owner.dragging = true;
  }

  @Override
  public void mouseReleased(MouseEvent e) {
    owner.dragging = false;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    if ((e.getModifiers() & InputEvent.BUTTON1_MASK) == InputEvent.BUTTON1_MASK) {
      if (e.isShiftDown()) {
        final Dimension s = view.getSize();
        int x = e.getX();
        // Clamps to the component's bounds: x = -3 becomes 0, and x = width becomes width - 1. The
        // same applies to y below.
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

        // Converts pixel coordinates to map coordinates through the view before the region lookup.
        final GeoRegion region = geoModel.getGeoModel().getRegionAt(view.getX(e.getX()), view.getY(e.getY()));
        boolean doClear = false;
        if (region != null) {
          if (selection.indexOf(region.getName()) >= 0) {
            int selectionKey = selection.indexOf(region.getName());
            // The region's current state sets the direction: a selected region has all its rows
            // deselected, and an unselected one has all its rows selected.
            final boolean selected = region.isSelected();
            // Without Ctrl the click replaces the selection; with Ctrl it adds to or removes from
            // the existing selection.
            if (!e.isControlDown()) {
              selectionController.clear();
            }
            // Only change selection when no highlight is active
            if (!region.isHighlighted()) {
              for (int row=0; row < selection.getRowCount(selectionKey); row++) {
                if (selected) {
                  selectionController.deselect(this, selection.getRow(selectionKey, row));
                } else {
                  selectionController.select(this, selection.getRow(selectionKey, row));
                }
              }
            }
          } else {
            doClear = true;
          }
        } else {
          doClear = true;
        }
        // Without Ctrl, clicking empty map or a region whose name is not in the index clears the
        // selection.
        if (doClear && !e.isControlDown()) {
          selectionController.clear();
        }
      }

    }
  }

}
