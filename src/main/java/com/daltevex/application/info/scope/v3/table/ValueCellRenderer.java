/*
 * Renders a table cell as a label. It formats the value with the column's Format or a default
 * number format, aligns numbers and empty cells to the right, and picks colors from the row's
 * selection, custom color and focus state. The chosen colors and value are also kept in fields
 * that subclasses read while painting. Because the label is not opaque, it does not fill its own
 * background; the subclasses shown fill it themselves before drawing the text.
 */
package com.daltevex.application.info.scope.v3.table;

import com.daltevex.color.ColorModel;
import com.daltevex.color.RGBColorModel;
import com.daltevex.data.type.NullableNumber;

import java.awt.Color;
import java.awt.Component;
import java.text.Format;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import org.jdesktop.swingx.JXTable;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;

/**
 * Table cell renderer that shades the table cell according to the {@link ColorModel} from the
 * {@link ColorMap},  and that displays text according to associated {@link Format}s.
 */

public class ValueCellRenderer extends JLabel implements TableCellRenderer {
    /**
     * Background of a focused row that is neither selected nor custom colored
     */
    final RGBColorModel selectionColor = new RGBColorModel(148, 197, 255);

    /**
     * Background of a row that is both selected and in focus.
     */
    final RGBColorModel highlightColor = new RGBColorModel(255, 100, 100);

    /**
     * Background of a selected row that is not in focus.
     */
    final RGBColorModel darkHighlightColor = new RGBColorModel(194, 91, 91);

    /**
     * Colors and value of the last cell rendered for a valid model row; they keep these values
     * until the next such call.
     */
    protected Color cellForeground;

    protected Color cellBackground;

    protected Object cellValue;

    /**
     * Creates and initializes a {@link ValueCellRenderer} object.
     *
     * @param colorProvider  provides color models per row index
     * @param selectionModel tells if a row is selected
     * @param columnModel    filters the rows
     * @param formatProvider provides formatters per column
     * @param focusModel     tells which row is in focus
     */
    public ValueCellRenderer(ColorMap colorProvider,
                             SelectionModel selectionModel,
                             ColumnModel columnModel,
                             ScopeColumns formatProvider,
                             Selection focusModel) {
        this.colorProvider = colorProvider;
        this.selectionModel = selectionModel;
        this.formatProvider = formatProvider;
        this.focusModel = focusModel;

        setOpaque(false);
    }

    private ColorMap colorProvider;

    private SelectionModel selectionModel;

    private ScopeColumns formatProvider;

    private Selection focusModel;

    public Component getTableCellRendererComponent(
            final JTable table,
            final Object value,
            final boolean isSelected,
            final boolean hasFocus,
            final int row,
            final int column) {
        // The cast requires the table to be a JXTable; any other JTable fails here with a
        // ClassCastException.
        final JXTable t = (JXTable) table;
        final JLabel renderer = this;

        renderer.setBorder(BorderFactory.createEmptyBorder());

        // Get text with Format (NumberFormat, DateFormat, ...)
        final int modelColumn = table.convertColumnIndexToModel(column);
        // Formats are looked up by model column, so each format stays with its column after
        // columns are moved.
        final Format format = formatProvider.getFormat(modelColumn);
        if (format != null && value != null) {
            // A NullableNumber that holds no value is shown with its own toString instead of going
            // through the Format.
            if (value instanceof NullableNumber) {
                NullableNumber mutableValue = (NullableNumber) value;
                if (mutableValue.getValue() != null) {
                    renderer.setText(format.format(value));
                } else {
                    renderer.setText(value.toString());
                }
            } else {
                renderer.setText(format.format(value));
            }
        } else if (value != null) {
            if (value instanceof Number) {
                if (value instanceof NullableNumber) {
                    NullableNumber mutableValue = (NullableNumber) value;
                    if (mutableValue.getValue() != null) {
                        // Without a column Format, numbers use the default locale's number format;
                        // for example, 1234.5 shows as 1,234.5 in an English locale.
                        renderer.setText(NumberFormat.getInstance().format(value));
                    } else {
                        renderer.setText(value.toString());
                    }
                } else {
                    renderer.setText(NumberFormat.getInstance().format(value));
                }
            } else {
                renderer.setText(value.toString());
            }
        } else {
            renderer.setText("");
        }

        // Null values are aligned to the right as well, the same as numbers.
        if (value == null || value instanceof Number) {
            this.setHorizontalAlignment(SwingConstants.RIGHT);
        } else {
            this.setHorizontalAlignment(SwingConstants.LEFT);
        }

        final int modelRow = t.convertRowIndexToModel(row);
        Color foreground;
        Color background;
        // For a negative model row nothing below changes, so the colors and cellValue keep what
        // the previous call set.
        if (modelRow >= 0) {
            // Shading applies when the row is selected, has a custom color, or is the focused row
            // while focus is enabled and active; otherwise the table's own colors are used.
            if (selectionModel.isSelected(modelRow) || colorProvider.isCustom(modelRow) || (focusModel.isEnabled() && focusModel.isActive() && focusModel.getIndex() == modelRow)) {
                if (selectionModel.isSelected(modelRow)) {
                    foreground = table.getSelectionForeground();
                } else {
                    foreground = table.getForeground();
                }

                // The background color depends on the presence of a custom color in the column of the row,
                // the row selection and the row focus.

                // Get background color model for color, selection, and focus
                ColorModel backgroundColorModel;
                if (selectionModel.isSelected(modelRow)) {
                    backgroundColorModel = darkHighlightColor;
                } else {
                    backgroundColorModel = colorProvider.getColorModel(modelRow);
                }
                // Focus overrides the earlier choice. Traced through the cases: selected and
                // focused gives highlightColor, selected only gives darkHighlightColor, custom and
                // focused gives the custom model's highlight, focused only gives selectionColor,
                // and custom only gives the row's color model.
                if (focusModel.isEnabled() && focusModel.isActive() && focusModel.getIndex() == modelRow) {
                    if (selectionModel.isSelected(modelRow)) {
                        backgroundColorModel = highlightColor;
                    } else {
                        if (colorProvider.isCustom(modelRow)) {
                            backgroundColorModel = colorProvider.getColorModel(modelRow).getHighlight();
                        } else {
                            backgroundColorModel = selectionColor;
                        }
                    }
                }
                background = backgroundColorModel.getColor();
            } else {
                foreground = table.getForeground();
                background = table.getBackground();
            }
            cellValue = value;
            this.setForeground(foreground);
            this.setBackground(background);
            this.cellForeground = foreground;
            this.cellBackground = background;
        }
        // The font is reset on every call because the same label is reused for every cell.
        renderer.setFont(table.getFont());
        return this;
    }
}
