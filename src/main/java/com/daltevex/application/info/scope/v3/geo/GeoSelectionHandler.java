/*
 * Connects map mouse input to selection. It registers a click listener and a drag listener on the
 * map component. Both share this handler's dragging flag, and the drag listener also uses its
 * pickIndex lookup for hover.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.geo.map.GeoRegion;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.index.Index;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;

public class GeoSelectionHandler {

  public GeoSelectionHandler(final GeoModel geoModel, GeoComponent mapView, final Index selection, final SelectionModel selectionController, ColumnModel columnModel, Selection hover) {
    this.geoModel = geoModel;

    this.selection = selection;

    mapView.addMouseListener(new GeoClickListener(this, mapView, geoModel, selection, selectionController));
    mapView.addMouseMotionListener(new GeoDragListener(this, mapView, hover, geoModel, selection, selectionController));
  }

  final GeoModel geoModel;
  final Index selection;

  /**
   * Returns the first data row of the region at map coordinates x, y. It returns -1 when there is
   * no region, the region is highlighted, its name is not in the index, or it has no rows.
   */
  final int pickIndex(int x, int y) {
    final GeoRegion region = geoModel.getGeoModel().getRegionAt(x, y);

    if (region != null && !region.isHighlighted()) {
      if (selection.indexOf(region.getName()) >= 0) {
        final int key = selection.indexOf(region.getName());

        if (selection.getRowCount(key) > 0) {
          return selection.getRow(key, 0);
        }
      }
    }
    return -1;
  }

  /**
   * Written by GeoClickListener on press and release, and read by GeoDragListener.
   */
  boolean dragging = false;
}
