/*
 * Toggle item for the background-color popup menu. When chosen, it stores its data column and
 * color index on the panel and has the panel recolor the map features.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.util.swing.action.ToggleAction;

import java.awt.event.ActionEvent;

class BackgroundColorAction extends ToggleAction {

  /**
   * Data table column index from getColumnIndex; applyColors reads values from this column.
   */
  final int column;
  final int colorIndex;
  final GeoMapPanel owner;

  BackgroundColorAction(GeoMapPanel owner, String name, int column, int colorIndex) {
    super(name);
    this.owner = owner;
    this.column = column;
    this.colorIndex = colorIndex;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    super.actionPerformed(e);
    owner.selectedColumn = column;
    owner.selectedColorIndex = colorIndex;
    owner.applyColors();
  }
}
