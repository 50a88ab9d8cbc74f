package com.daltevex.treemap;

import com.daltevex.treemap.model.Column;
import com.daltevex.treemap.model.TreeMapModel;
import com.daltevex.treemap.model.TreeMapTableModel;
import com.daltevex.util.rendering.RenderingPreferences;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.table.TableModel;

/**
 * A treemap of a table: one cell per row, whose area is in proportion to the row's value in the
 * size column. Rows without a positive number there get no cell. Cells are laid out as squarified
 * rows, the largest first, and labelled with the row's value in the first column where it fits.
 */
public class TreeMapView extends JComponent {
    private static String licensee;
    private static String licenseKey;

    private final TreeMapModel model;
    private RenderingPreferences renderingHints;

    /**
     * Registers the licence under which the treemaps are shown.
     */
    public static void setLicense(String licensee, String licenseKey) {
        TreeMapView.licensee = licensee;
        TreeMapView.licenseKey = licenseKey;
    }

    public TreeMapView(TableModel table) {
        model = new TreeMapModel(table);
        // Only the settings are listened to here.
        model.getTableModel().getSettings().addChangeListener(new TreeMapRepaintListener(this));
    }

    public TreeMapModel getModel() {
        return model;
    }

    /**
     * Sets the rendering hints the cells are painted with.
     */
    public void setRenderingHints(RenderingPreferences renderingHints) {
        this.renderingHints = renderingHints;
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        final Graphics2D g2 = (Graphics2D) g;
        if (renderingHints != null) {
            g2.setRenderingHints(renderingHints.getRenderingHints());
        }
        g2.setColor(getBackground());
        g2.fillRect(0, 0, getWidth(), getHeight());

        final TreeMapTableModel table = model.getTableModel();
        final FontMetrics metrics = g2.getFontMetrics(getFont());
        // Laid out again on every paint, so changes in size or data show up.
        final Rectangle2D[] cells = layoutCells();
        for (int row = 0; row < cells.length; row++) {
            final Rectangle2D cell = cells[row];
            if (cell == null) {
                continue;
            }
            g2.setColor(getForeground());
            g2.fill(cell);
            // An outline in the background colour separates neighbouring cells.
            g2.setColor(getBackground());
            g2.draw(cell);
            final Object label = table.getColumnCount() > 0 ? table.getValueAt(row, 0) : null;
            if (label != null) {
                final String text = label.toString();
                // Two pixels of padding on each side; a label that does not fit is left out, not
                // clipped.
                if (metrics.stringWidth(text) + 4 <= cell.getWidth() && metrics.getHeight() <= cell.getHeight()) {
                    // The baseline sits one ascent below the cell's top, so the text starts at the
                    // top edge.
                    g2.drawString(text, (float) cell.getX() + 2, (float) cell.getY() + metrics.getAscent());
                }
            }
        }
    }

    /**
     * The cell of each row in this view's bounds, null for a row without one.
     */
    Rectangle2D[] layoutCells() {
        final TreeMapTableModel table = model.getTableModel();
        final Rectangle2D[] cells = new Rectangle2D[table.getRowCount()];
        final Column sizeColumn = table.getSettings().getSizeColumn();
        if (sizeColumn == null) {
            // Without a size column every row stays null and no cell is drawn.
            return cells;
        }

        final double[] sizes = new double[cells.length];
        Integer[] order = new Integer[cells.length];
        int count = 0;
        double total = 0;
        for (int row = 0; row < cells.length; row++) {
            final Object value = table.getValueAt(row, sizeColumn.getIndex());
            // Zero, negative, null and non-number values are left out, so every area is positive,
            // as worstRatio needs when it divides by the smallest area.
            if (value instanceof Number && ((Number) value).doubleValue() > 0) {
                sizes[row] = ((Number) value).doubleValue();
                total += sizes[row];
                order[count++] = Integer.valueOf(row);
            }
        }
        // Unused slots are trimmed before sorting, because the comparator cannot take nulls.
        order = Arrays.copyOf(order, count);
        Arrays.sort(order, new SizeComparator(sizes));

        // Areas in pixels, the largest first.
        final double[] areas = new double[count];
        for (int i = 0; i < count; i++) {
            // Example: sizes 6, 3 and 1 in a 100 by 50 view give areas of 3000, 1500 and 500.
            areas[i] = sizes[order[i].intValue()] * getWidth() * getHeight() / total;
        }

        double x = 0, y = 0, width = getWidth(), height = getHeight();
        int start = 0;
        while (start < count) {
            // A row is laid along the shorter side and takes cells while they make its worst
            // aspect ratio no worse.
            final double side = Math.min(width, height);
            double rowArea = areas[start];
            int end = start + 1;
            // Since the areas are sorted, areas[start] is the row's largest area and the candidate
            // is its smallest.
            while (end < count && worstRatio(areas[start], areas[end], rowArea + areas[end], side)
                    <= worstRatio(areas[start], areas[end - 1], rowArea, side)) {
                rowArea += areas[end];
                end++;
            }
            // Example: a row area of 3000 along a side of 50 is 60 thick.
            final double thickness = rowArea / side;
            double offset = 0;
            for (int i = start; i < end; i++) {
                final double length = areas[i] / thickness;
                // A wide area gets a column at the left and a tall one gets a row at the top, each
                // along the shorter side.
                cells[order[i].intValue()] = width >= height
                        ? new Rectangle2D.Double(x, y + offset, thickness, length)
                        : new Rectangle2D.Double(x + offset, y, length, thickness);
                offset += length;
            }
            // The strip just filled is cut off, and the next row is laid out in what remains.
            if (width >= height) {
                x += thickness;
                width -= thickness;
            } else {
                y += thickness;
                height -= thickness;
            }
            start = end;
        }
        return cells;
    }

    /**
     * The worst aspect ratio of a row of cells with the given largest and smallest area and total
     * area, laid along a side of the given length.
     */
    private static double worstRatio(double largest, double smallest, double rowArea, double side) {
        final double sideSquared = side * side;
        final double rowSquared = rowArea * rowArea;
        // A value of 1 means square. Example: one area of 3000 on a side of 50 gives max(0.83,
        // 1.2) = 1.2, that is, a 60 by 50 cell.
        return Math.max(sideSquared * largest / rowSquared, rowSquared / (sideSquared * smallest));
    }
}
