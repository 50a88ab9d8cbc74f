package com.daltevex.soom.lens.zoom.selection;

/**
 * Told when a zoom model chooses a preset and when its list of presets changes.
 */
public interface ZoomSelectionModelListener {

    public void zoomSelected(ZoomSelectionEvent e);

    /**
     * Called after each add, with the model as the source.
     */
    public void zoomListChanged(ZoomSelectionEvent e);
}
