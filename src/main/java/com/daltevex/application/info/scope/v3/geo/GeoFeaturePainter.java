/*
 * Paints each feature of a source as a filled, outlined shape, taking its colors from four shared
 * models. The column model decides whether the row is visible. The selection model marks
 * highlighted rows. The color map supplies style and highlight colors. The focus selection names
 * one row. Feature index i is used directly as the row index in all four models, so the order of
 * features in the source must match the row order of those models.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.geo.data.FeatureSource;
import com.daltevex.geo.view.FeaturePainter;
import com.daltevex.geo.view.GeoView;
import com.daltevex.ui.ColorUtils;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;

class GeoFeaturePainter implements FeaturePainter {

    final ColumnModel selection;
    final SelectionModel highlight;
    final ColorMap styles;
    final Selection focus;
    final MGeoPlugin plugin;

    GeoFeaturePainter(MGeoPlugin plugin, ColumnModel selection, SelectionModel highlight, ColorMap styles, Selection focus) {
        this.plugin = plugin;
        this.selection = selection;
        this.highlight = highlight;
        this.styles = styles;
        this.focus = focus;
    }

    /**
     * Color rules, with later rules winning: a hidden feature uses the dim fill; a visible feature
     * uses the base fill, is replaced by its style color when highlighted or custom, and by its
     * highlight color when it has focus.
     */
    public void paint(Graphics2D g2d, GeoView view, FeatureSource rowSource) {
        // The feature count is read again on each pass, and shapes for which the view returns null
        // are skipped.
        for (int i = 0; i < rowSource.getFeatureCount(); i++) {
            final Shape shape = view.getShape(rowSource, i);
            if (shape != null) {
                // Base colors are built fresh for each shape. The outline starts as a brighter
                // variant of the fill, while each later rule sets its outline to a darker variant
                // of its own fill.
                Color fillColor = new Color(0, 85, 122);
                Color outlineColor = ColorUtils.brighter(fillColor, 0.88);
                if (i >= 0) {
                    if (!selection.isRowVisible(i)) {
                        fillColor = new Color(0, 61, 92);
                        outlineColor = ColorUtils.darker(fillColor, 0.88);
                    } else {
                        if (highlight.isSelected(i)) {
                            fillColor = styles.getColor(i);
                            outlineColor = ColorUtils.darker(fillColor, 0.88);
                        }


                        // Both this rule and the highlight rule use styles.getColor(i), so a row
                        // that is highlighted, custom, or both ends with the same fill.
                        if (styles.isCustom(i)) {
                            fillColor = styles.getColor(i);
                            outlineColor = ColorUtils.darker(fillColor, 0.88);
                        }

                        // Focus is tested last, so the focused row takes its color model's
                        // highlight color over both the highlight and the custom rule.
                        if (focus.isActive() && focus.getIndex() == i) {
                            fillColor = styles.getColorModel(i).getHighlight().getColor();
                            outlineColor = ColorUtils.darker(fillColor, 0.88);
                        }
                    }
                } else { // Does this ever happen?
                    fillColor = new Color(0, 61, 92);
                    outlineColor = fillColor.darker();
                }
                // The fill goes first so that the outline is drawn on top of the filled interior.
                if (fillColor != null) {
                    g2d.setColor(fillColor);
                    g2d.fill(shape);
                }

                if (outlineColor != null) {
                    g2d.setColor(outlineColor);
                    g2d.draw(shape);
                }
            }
        }
    }


}
