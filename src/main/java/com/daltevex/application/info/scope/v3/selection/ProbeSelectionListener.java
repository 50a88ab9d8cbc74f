/*
 * Refreshes the probe label of a SelectionView whenever the probe selection fires a change. It
 * reads the new index from the stored selection rather than from the event, whose index is the
 * previous one, so the event itself goes unused.
 */
package com.daltevex.application.info.scope.v3.selection;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.probe.ChangeEvent;
import com.daltevex.application.info.scope.v3.probe.ChangeListener;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.data.column.Column;

class ProbeSelectionListener implements ChangeListener {
  final Selection selection;
  final ColorMap items;
  final Column probeColumn;
  final SelectionView view;

  ProbeSelectionListener(SelectionView view, Selection selection, ColorMap items, Column probeColumn) {
    this.view = view;
    this.selection = selection;
    this.items = items;
    this.probeColumn = probeColumn;
  }

  public void changed(ChangeEvent e) {
    view.updateProbe(selection, items, probeColumn);
  }
}
