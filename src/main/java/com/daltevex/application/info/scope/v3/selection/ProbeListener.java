/*
 * Refreshes the probe label of a SelectionView whenever the color map changes, so the swatch for
 * the probed row follows the new colors. It keeps the selection, color map and column it was built
 * with and passes all three back to updateProbe on each event.
 */
package com.daltevex.application.info.scope.v3.selection;

import com.daltevex.application.info.scope.v3.colormap.ColorEvent;
import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.colormap.ColorListener;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.data.column.Column;

class ProbeListener implements ColorListener {
  final Selection selection;
  final ColorMap items;
  final Column probeColumn;
  final SelectionView view;

  ProbeListener(SelectionView view, Selection selection, ColorMap items, Column probeColumn) {
    this.view = view;
    this.selection = selection;
    this.items = items;
    this.probeColumn = probeColumn;
  }

  public void colorChanged(ColorEvent event) {
    view.updateProbe(selection, items, probeColumn);
  }
}
