/*
 * Paints a single filter list row. getListItemComponent only records the model and row and returns
 * this component; paintComponent then reads every state it needs from the model for that row. A
 * row consists of a check box square inset by 2 with side shift - 4, an optional marker bar, a
 * background band and the item text, all placed relative to the UI's shift plus a 6-pixel gap.
 * Because one instance is shared by all rows, getListItemComponent must be called just before each
 * paint.
 */
package com.daltevex.application.info.scope.v3.list.plaf;

import com.daltevex.application.info.scope.v3.list.FilterableList;
import com.daltevex.application.info.scope.v3.list.ListItemRenderer;
import com.daltevex.color.ColorModel;
import com.daltevex.util.graphics.BorderPainter;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComponent;

class FilterListCellRenderer extends JComponent implements ListItemRenderer {

    /**
     * Set by each getListItemComponent call; they are null until the first call, so painting
     * before that fails.
     */
    private int row;
    private FilterableList model;

    final BasicMFilterListUI listUI;

    FilterListCellRenderer(BasicMFilterListUI ui) {
        super();
        this.listUI = ui;
    }

    public Component getListItemComponent(FilterableList model, Object value, int row, boolean isSelected, boolean cellHasFocus) {
        this.row = row;
        this.model = model;
        return this;
    }

    @Override
    public void paintComponent(Graphics g) {
        g.setFont(listUI.font);

        boolean showMarkers = model.getStateModel().isMarkersShown();

        FontMetrics fontMetrics = g.getFontMetrics();
        String s = model.getValueAt(row).toString();
        int height = fontMetrics.getHeight();

        if (model.isIndexFiltered(row)) {
        }

        int mouseOverIndex = model.getHighlightModel().getHighlightedIndex();
        // The highlighted index (a check box under the pointer) drives the mouse-over look and the
        // text index (a text under the pointer) drives the cursor look.
        int cursorIndex = model.getHighlightModel().getTextIndex();

        // Active filter: with markers shown, the square is filled with the background and only
        // outlined, in onColor when under the pointer. Without markers, it is filled with onColor
        // (brighter under the pointer) and given a border.
        if (model.isFilterActive(row)) {
            if (showMarkers) {
                g.setColor(listUI.backgroundColor);
                g.fillRect(2, 2, listUI.shift - 4, listUI.shift - 4);

                // A negative highlighted index means no box is under the pointer, so it matches no
                // row.
                if (mouseOverIndex >= 0 && mouseOverIndex == row) {
                    g.setColor(listUI.onColor);
                } else {
                    g.setColor(listUI.offColor);
                }
                g.drawRect(2, 2, listUI.shift - 4, listUI.shift - 4);
            } else {
                if (mouseOverIndex >= 0 && mouseOverIndex == row) {
                    g.setColor(listUI.onColor.brighter());
                } else {
                    g.setColor(listUI.onColor);
                }
                g.fillRect(2, 2, listUI.shift - 4, listUI.shift - 4);
                BorderPainter.paintBorder(2, 2, listUI.shift - 4, listUI.shift - 4, false, g, listUI.onColor);
            }

            // A marked row gets a 2-pixel bar just right of the box, starting at x = shift + 1 (x
            // 17 for shift 16), from y 3 and height - 5 tall. The bar is lighter on active rows
            // and darker on inactive ones.
            if (model.isMarked(row)) {
                g.setColor(listUI.backgroundColor.brighter());
                g.fillRect(listUI.shift + 6 - 5, 3, 2, height - 5);
            }
        } else {
            // Inactive filter: the square is filled with offColor (brighter under the pointer),
            // and its border is drawn with the opposite flag to the one used for active rows.
            if (mouseOverIndex >= 0 && mouseOverIndex == row) {
                g.setColor(listUI.offColor.brighter());
            } else {
                g.setColor(listUI.offColor);
            }
            g.fillRect(2, 2, listUI.shift - 4, listUI.shift - 4);
            BorderPainter.paintBorder(2, 2, listUI.shift - 4, listUI.shift - 4, true, g, listUI.offColor);

            if (model.isMarked(row)) {
                g.setColor(listUI.backgroundColor.darker());
                g.fillRect(listUI.shift + 6 - 5, 3, 2, height - 5);
            }
        }

        // Draw background
        ColorModel background;
        // Filtered rows get no band. Otherwise, a probe or text cursor on the row takes precedence
        // over plain selection, and the combined color is used when the row is also selected. &&
        // binds tighter than ||, so either the probe at this row or the cursor at this row is
        // enough.
        if (model.isIndexFiltered(row)) {
            background = null;
        } else {
            if (model.isSelected(row)) {
                background = listUI.selectionBackground;
            } else {
                background = null;
            }
            if (model.getProbeModel().isProbing() && model.getProbeModel().getProbeIndex() == row || cursorIndex >= 0 && cursorIndex == row) {
                if (model.isSelected(row)) {
                    background = listUI.probingSelectingBackground;
                } else {
                    background = listUI.probingBackground;
                }
            }
        }

        if (background != null) {
            g.setColor(background.getColor());
            // The band starts after the box column and gap, so it never covers the check box.
            g.fillRect(listUI.shift + 6, 0, getWidth() - listUI.shift - 6, height);
        }

        if (model.isIndexFiltered(row)) {
            g.setColor(listUI.ghostedForegroundColor);
        } else {
            if (model.isSelected(row)) {
                g.setColor(listUI.selectedForegroundColor);
            } else {
                if (cursorIndex >= 0 && cursorIndex == row) {
                    g.setColor(listUI.textHighlightColor);
                } else {
                    g.setColor(listUI.unselectedForegroundColor);
                }
                g.setColor(listUI.unselectedForegroundColor);
            }
        }

        if (model.isIndexFiltered(row)) {
            g.setFont(listUI.ghostedFont);
        } else {
            g.setFont(listUI.font);
        }
        // The baseline is set at the maximum ascent so that the tallest glyphs start at the top of
        // the row.
        g.drawString(s, listUI.shift + 6, fontMetrics.getMaxAscent());
    }
}
