/*
 * Toggle item for the colormap popup menu. It makes its position in the panel's colormap array the
 * selected colormap and recolors the features.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.util.swing.action.ToggleAction;

import java.awt.event.ActionEvent;

class ColormapAction extends ToggleAction {

  /**
   * Position in GeoMapPanel's colormaps array; it must stay below that array's length.
   */
  final int colormapIndex;
  final GeoMapPanel owner;

  ColormapAction(GeoMapPanel owner, String name, int colormapIndex) {
    super(name);
    this.owner = owner;
    this.colormapIndex = colormapIndex;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    super.actionPerformed(e);
    owner.selectedColormapIndex = colormapIndex;
    owner.applyColors();
  }
}
