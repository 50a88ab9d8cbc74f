package com.daltevex.application.info.scope.v3.spring.plaf;

import com.daltevex.application.info.scope.v3.spring.SpringCanvas;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;

import javax.swing.JComponent;

/**
 * Paints a SpringCanvas in three passes so later passes sit on top: unselected rows first, then
 * tooltip rows, then selected rows, then the hovered row last.
 */
public class BasicSpringUI extends SpringUI {


    @Override
    public void paint(Graphics g, JComponent c) {
        // The component must be a SpringCanvas; any other component fails this cast.
        SpringCanvas springView = (SpringCanvas) c;
        Dimension size = springView.getSize();
        ((Graphics2D) g).setRenderingHints(springView.getRenderingPreferences().getRenderingHints());

        // Background goes first so every point and label is drawn over it.
        paintBackground(springView, g, size);

        paintMap(springView, (Graphics2D) g, size);
    }

    protected void paintBackground(SpringCanvas springView, Graphics g, Dimension size) {
        g.setColor(springView.getBackgroundColor());
        g.fillRect(0, 0, size.width, size.height);
    }

    public void paintMap(SpringCanvas springView, Graphics2D g, Dimension s) {
        // The previous antialiasing hint is kept only while dragging, so it can be put back at the
        // end.
        Object antialiasing = null;
        if (springView.isDragging()) {
            antialiasing = g.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        }

        // Metrics are fetched only when labels or tooltips can be drawn; drawPoint reads them
        // under the same condition, so they are never used while null.
        FontMetrics fontMetrics = null;
        if (springView.isLabelsDisplayed() || springView.getHoverModel() != null) {
            g.setFont(springView.getFont());
            fontMetrics = g.getFontMetrics();
        }

        // Pass one draws rows the visibility model does not mark, so marked rows drawn later are
        // not hidden under them.
        for (int i = 0; i < springView.getModel().size(); i++) {
            if (!springView.getVisibilityModel().isRowVisible(i)) {
                drawPoint(springView, g, s, fontMetrics, i);
            }
        }

        // Draw Tooltips
        for (int i = springView.getTooltips().size() - 1; i >= 0; i--) {
            // Walks the tooltip list backwards, so the first entry is painted last and ends up on
            // top; rows that are also in the selection are left to the next pass.
            int index = springView.getTooltips().getItem(i);
            if (springView.getVisibilityModel().isRowVisible(index) && !springView.getSelection().isSelected(index)) {
                drawPoint(springView, g, s, fontMetrics, index);
            }
        }

        // Rows both selected and marked by the visibility model are painted after all others.
        for (int i = 0; i < springView.getModel().size(); i++) {
            if (springView.getSelection().isSelected(i) && springView.getVisibilityModel().isRowVisible(i)) {
                drawPoint(springView, g, s, fontMetrics, i);
            }
        }

        // Draw Tooltip - Highlighted row
        if (springView.getHoverModel() != null && springView.getHoverModel().isActive()) {
            // The hovered row is painted once more at the end so its highlight and tooltip cover
            // any neighbour.
            drawPoint(springView, g, s, fontMetrics, springView.getHoverModel().getIndex());
        }

        // Restores the hint saved above; without it, antialiasing set while dragging would stay on
        // the shared Graphics.
        if (springView.isDragging()) {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antialiasing);
        }
    }

    /**
     * Draws one row: returns early when x or y falls outside the bounds checked below, otherwise
     * fills an oval when points are displayed and adds a tooltip or label text.
     */
    private void drawPoint(SpringCanvas springView, Graphics g, Dimension s, FontMetrics fontMetrics, int i) {
        // The row's size is the base of the point diameter.
        int rowSize = springView.getModel().getSize(i);
        double x = springView.getModel().getMinValue(i);
        double y = springView.getModel().getMaxValue(i);
        // x is checked against the x bounds, y against the y bounds; rows outside are not
        // drawn at all.
        if (!(x >= springView.getMinX() && x <= springView.getMaxX() && y >= springView.getMinY() && y <= springView.getMaxY())) {
            return;
        }

        Point point = springView.getPointAt(i);

        // Determine point size
        int size = (int) (rowSize + (springView.getRange().getXMax() - springView.getRange().getXMin()) / (springView.getMaxX() - springView.getMinX()) / 2f);

        // Ovals are drawn only while points are displayed; otherwise only text may appear.
        if (springView.isPointsDisplayed()) {
            if (springView.getHoverModel() != null && springView.getHoverModel().isActive() && i == springView.getHoverModel().getIndex()) {
                g.setColor(springView.getColorMap().getColorModel(i).getHighlight().getColor());
                // Centring uses integer halves, so an odd size is shifted half a pixel up and
                // left.
                g.fillOval(point.x - size / 2, point.y - size / 2, size, size);
            } else {
                g.setColor(springView.getModel().getColor(i));

                if (springView.getSelection().isSelected(i)) {
                    g.fillOval(point.x - size / 2, point.y - size / 2, size, size);
                } else {
                    g.fillOval(point.x - size / 2, point.y - size / 2, size, size);
                }
            }
        }

        if (springView.isLabelsDisplayed() || springView.getHoverModel() != null) {

            // The hovered row shows its tooltip; other rows show their label only while labels are
            // displayed.
            String s1 = null;
            if (springView.getHoverModel() != null && springView.getHoverModel().isActive()
                    && i == springView.getHoverModel().getIndex()) {
                if (springView.getModel().getHoverLabel(i) != null) {
                    s1 = springView.getModel().getHoverLabel(i).toString();
                }
            } else {
                if (springView.isLabelsDisplayed() && springView.getModel().getLabel(i) != null) {
                    s1 = springView.getModel().getLabel(i).toString();
                }
            }

            int fontAscent = 0;
            int fontWidth = 0;
            // Both values stay 0 when there is no text, so the positions below fall back to the
            // point itself.
            if ((springView.getHoverModel() != null || springView.isLabelsDisplayed()) && s1 != null) {
                fontAscent = fontMetrics.getAscent();
                fontWidth = fontMetrics.stringWidth(s1);
            }

            if (springView.getHoverModel() != null && springView.getHoverModel().isActive() && i == springView.getHoverModel().getIndex() && s1 != null) {

                if (springView.isLabelsDisplayed()) {
                    g.setColor(springView.getColorMap().getColorModel(i).getHighlight().getColor());
                    // While labels are displayed, the tooltip box is centred on the point, one pixel
                    // wider on each side than the text.
                    g.fillRect(point.x - fontWidth / 2 - 1, point.y + fontAscent / 2 - (fontAscent - 1), fontWidth + 2, fontAscent);
                    g.setColor(springView.getBackgroundColor());
                    g.setFont(springView.getFont());
                    g.drawString(s1, point.x - fontWidth / 2, point.y + fontAscent / 2);
                } else {
                    g.setColor(springView.getColorMap().getColorModel(i).getHighlight().getColor());
                    // Otherwise the box sits above and to the right of the point.
                    g.fillRect(point.x + 1, point.y - fontAscent, fontWidth + 2, fontAscent);
                    g.setColor(springView.getBackgroundColor());
                    g.drawString(s1, point.x + 1, point.y - 2);
                }
            } else {
                if (springView.isLabelsDisplayed() & s1 != null) {
                    double value = springView.getNearestDistance(i);
                    g.setColor(springView.getColorMap().getColor(i));
                    // Font size is value / 1.7 truncated and clamped to 6..11; for example 13.6
                    // gives 8 and 30 gives 11.
                    float f = (int) (value / 1.7f);
                    if (f < 6) {
                        f = 6;
                    }
                    if (f > 11) {
                        f = 11;
                    }

                    if (springView.getFont() != null) {
                        g.setFont(springView.getFont().deriveFont(f));
                    }
                    // fontWidth was measured with the base font before the resize, so centring is
                    // approximate for the derived size.
                    g.drawString(s1, point.x - fontWidth / 2, point.y + fontAscent / 2);
                }
            }
        }


    }
}
