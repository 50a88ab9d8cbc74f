/*
 * Builds a transparent row of zoom buttons under a localized focus label, with one button for each
 * window in the given ZoomSelectionModel. Each button runs a ZoomButtonAction bound to its index,
 * and a ZoomButtonNamer registered on the model receives the whole button array.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.button.ActionButton;
import com.daltevex.layout.RowConstraints;
import com.daltevex.layout.RowLayout;
import com.daltevex.settings.core.Settings;
import com.daltevex.soom.lens.zoom.selection.ZoomSelectionModel;
import com.daltevex.util.rendering.RenderingPreferences;
import com.daltevex.util.swing.label.RenderedLabel;
import com.daltevex.util.swing.text.LocalizedString;

import javax.swing.AbstractButton;

/**
 * Zoom controls for the map view.
 *
 */
public class GeoLegendPanel extends GeoPanelBase {

    private ZoomSelectionModel zoomSelection;

    public GeoLegendPanel(ZoomSelectionModel selection, Settings props, RenderingPreferences renderHints) {
        setOpaque(false);
        zoomSelection = selection;
        // The array is sized from getCount once, so windows added to the model later get no button
        // from this constructor.
        AbstractButton[] buttons = new AbstractButton[selection.getCount()];

        setLayout(new RowLayout());

        add(new RenderedLabel(new LocalizedString("label.focus.label", props), renderHints),
                new RowConstraints(2, 0, 2, 2));

        for (int i = 0; i < selection.getCount(); i++) {
            ZoomButtonAction zoomAction = new ZoomButtonAction(this, selection.getName(i), selection, i);
            buttons[i] = new ActionButton(zoomAction, renderHints);
            add(buttons[i], new RowConstraints(2, 2, 2, 2));
        }

        // Registered only after the loop, so the listener is handed an array whose slots are all
        // filled.
        selection.addListener(new ZoomButtonNamer(this, selection, buttons));
    }

}
