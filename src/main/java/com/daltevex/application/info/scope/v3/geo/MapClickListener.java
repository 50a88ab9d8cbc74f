/*
 * Turns mouse clicks on a map view into zoom or selection changes, and clears the hover state when
 * the pointer leaves. It shares the controller's enabled flag with MapMotionListener: a click
 * stores whether the clicked record ended up selected, and control-drags read that flag back.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener for selection changes in a map view.
 */
class MapClickListener extends MouseAdapter {

  final SelectionModel selection;
  final GeoComponent view;

  final Selection hoverState;
  final GeoMouseController map;

  MapClickListener(GeoMouseController geoController, GeoComponent geoComponent, SelectionModel selectionModel, Selection hover) {
    map = geoController;
    view = geoComponent;
    selection = selectionModel;
    hoverState = hover;
  }

  @Override
  public void mouseClicked(MouseEvent me) {
    // A shift-click zooms; the point is first clamped into the component, e.g. with a width of 400
    // an x of -5 becomes 0 and 410 becomes 399.
    if (me.isShiftDown()) {
      Dimension size = view.getSize();
      int x = me.getX();
      if (x < 0) {
        x = 0;
      }
      if (x >= size.width) {
        x = size.width - 1;
      }
      int y = me.getY();
      if (y < 0) {
        y = 0;
      }
      if (y >= size.height) {
        y = size.height - 1;
      }
      view.setFeatureState(x, y);
    } else {
      // Pixels go through getX/getY into map coordinates before the nearest-feature search; a
      // negative result clears the selection.
      final int record = map.nearestFeature(view.getX(me.getX()), view.getY(me.getY()));
      if (record >= 0) {
        if (!me.isControlDown()) {
          // Click selects a single record, removing other selections.
          if (!selection.isSelected(record) || selection.getCount() > 1) {
            selection.clear();
            selection.select(this, record);
            map.setEnabled(selection.isSelected(record));
          }
        } else {
          // If the control key is held, toggle the selection of the record.
          map.setEnabled(!selection.isSelected(record));
          if (map.isEnabled()) {
            selection.select(this, record);
          } else {
            selection.deselect(this, record);
          }
        }
      } else {
        selection.clear();
      }
    }
  }

  @Override
  public void mouseExited(MouseEvent me) {
    hoverState.setSelection(this, -1);
  }

}
