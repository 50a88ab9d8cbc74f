/*
 * Updates the hover state as the pointer moves and extends the selection while dragging. Dragging
 * follows MapClickListener's rules, except that a control-drag selects or deselects according to
 * the controller's enabled flag as the last click left it. One toggle direction therefore applies
 * to every record the drag passes over.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Mouse motion listener for selection changes in a map view.
 */
class MapMotionListener extends MouseMotionAdapter {

  final GeoComponent view;
  final Selection hoverState;

  final SelectionModel selection;
  final GeoMouseController map;

  MapMotionListener(GeoMouseController geoController, GeoComponent geoComponent, Selection hover, SelectionModel selectionModel) {
    map = geoController;
    view = geoComponent;
    hoverState = hover;
    selection = selectionModel;
  }

  @Override
  public void mouseDragged(MouseEvent me) {
    // A shift-drag clamps the point and zooms exactly like a shift-click, and leaves the hover
    // state untouched.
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
      final int record = map.nearestFeature(view.getX(me.getX()), view.getY(me.getY()));
      // Hover follows the pointer even during a drag, including negative results.
      hoverState.setSelection(this, record);

      if (record >= 0) {
        if (!me.isControlDown()) {
          // Without control, the drag leaves only the nearest record selected.
          if (!selection.isSelected(record) || selection.getCount() > 1) {
            selection.clear();
            selection.select(this, record);
          }
        } else {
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
  public void mouseMoved(MouseEvent me) {
    final int record = map.nearestFeature(view.getX(me.getX()), view.getY(me.getY()));
    hoverState.setSelection(this, record);
  }

}
