/*
 * Relabels and recolors an array of themed toggle buttons whenever the locale changes, reading row
 * i of a data table for button i. The label column is looked up again for the current locale on
 * every change, so the names follow the language. The color column is looked up by its fixed name.
 */
package com.daltevex.application.info.scope.v3.spring;

import com.daltevex.color.RGBColorModel;
import com.daltevex.data.DataTable;
import com.daltevex.locale.LocaleEvent;
import com.daltevex.locale.LocaleListener;
import com.daltevex.locale.LocaleModel;
import com.daltevex.button.ThemedToggleButton;

import java.awt.Color;

class LabelColorUpdater implements LocaleListener {
    final DataTable data;
    final LocaleModel localeModel;
    final ThemedToggleButton[] buttons;
    final SpringPlugin plugin;

    LabelColorUpdater(SpringPlugin plugin, DataTable data, LocaleModel localeModel, ThemedToggleButton[] buttons) {
        this.plugin = plugin;
        this.data = data;
        this.localeModel = localeModel;
        this.buttons = buttons;
    }

    public void localeChanged(LocaleEvent event) {
        // The localized column index depends on the locale, so it is computed per event rather
        // than cached in the constructor.
        int labelColumnIndex = data.getLocalizedColumnIndex("Label", localeModel.getLocale());
        int colorColumnIndex = data.getColumnIndex("Color");
        // Rows are matched to buttons by position, so the table needs at least as many rows as
        // there are buttons. The Color cell must hold an RGBColorModel or the cast fails.
        for (int index = 0; index < buttons.length; index++) {
            String label = (String) data.getValueAt(index, labelColumnIndex);
            Color color = ((RGBColorModel) data.getValueAt(index, colorColumnIndex)).getColor();
            buttons[index].setBackground(color);
            buttons[index].setName(label);
        }
    }
}
