package com.daltevex.application.info.scope.v3.table;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.jdesktop.swingx.JXTable;

import com.daltevex.util.swing.icon.SortArrowIcon;

/**
 * Header cell renderer that shows the column name in bold and an up or down
 * arrow icon for the sorted column.
 */
public class HeaderCellRenderer extends JPanel implements TableCellRenderer {

    /**
     * Nothing in the shown code sets antialias to true, so paint always takes the plain branch.
     */
    private boolean antialias = false;
    private static TableCellRenderer defaultRenderer = null;
    /**
     * These instance fields read the static icons, so the icons must be declared before any
     * instance is created.
     */
    private Icon descendingIcon = descIcon;
    private Icon ascendingIcon = ascIcon;
    private boolean backgroundSet = false;
    private boolean foregroundSet = false;
    private boolean fontSet = false;
    private JLabel label;

    // Default sort icons
    static private Icon descIcon = new SortArrowIcon(false);
    /**
     * Static fields start in the order they are written, and instances are only made after class
     * setup is done, so descIcon and ascIcon are already set.
     */
    static private Icon ascIcon = new SortArrowIcon(true);


    // Border
    private static Border emptyBorder = new EmptyBorder(0, 0, 0, 0);

    /**
     * Creates a new instance of the HeaderCellRenderer class.
     */
    public HeaderCellRenderer() {
        // A panel holds the label, so the border and background belong to the panel while the
        // label only draws text and the icon.
        setLayout(new BorderLayout());
        // Create new label and initialize it for props we don't need to change
        label = new JLabel("", JLabel.CENTER);
        Font labelFont = label.getFont().deriveFont(Font.BOLD);
        label.setFont(labelFont);
        // Without this the label would cover the panel background inherited from the header.
        label.setOpaque(false); // So we can see the panel
        add(label);
    }

    /**
     * Configures this panel to display the header of the given column.
     *
     * @param table      the {@code JTable}
     * @param value      the value to assign to the header cell
     * @param isSelected true if cell is selected
     * @param hasFocus   true if cell has focus
     * @param row        the row of the cell to render
     * @param column     the column of the cell to render
     * @return this renderer
     */
    public Component getTableCellRendererComponent(final JTable table,
                                                   final Object value, final boolean isSelected,
                                                   final boolean hasFocus, final int row, final int column) {
        // Set the label text
        label.setText(value == null ? "" : value.toString());
        // Inherit colors and font from the table header
        final JTableHeader tableHeader = table.getTableHeader();
        // The flags are set to false right after each setter, and each setter sets them back to
        // true, so these branches run on every call and always copy the header's current colors
        // and font.
        if (tableHeader != null) {
            if (!foregroundSet) {
                setForeground(tableHeader.getForeground());
                foregroundSet = false;
            }
            if (!backgroundSet) {
                setBackground(tableHeader.getBackground());
                backgroundSet = false;
            }
            if (!fontSet) {
                setFont(tableHeader.getFont());
                fontSet = false;
            }
        }

        if (table instanceof JXTable) {
            final JXTable xTable = (JXTable) table;
            // Column is the view index; getSortOrder and getColumn take it as is.
            if (column >= 0) {
                final javax.swing.SortOrder order = xTable.getSortOrder(column);
                final TableColumn tableColumn = xTable.getColumn(column);
                TableColumn sortedColumn = xTable.getSortedColumn();
                // Compares model indexes, so the icon stays on the right column after columns are
                // moved.
                if (order != null && sortedColumn != null && sortedColumn.getModelIndex() == tableColumn.getModelIndex()) {
                    label.setIcon(order == javax.swing.SortOrder.ASCENDING ? ascendingIcon : descendingIcon);
                } else {
                    label.setIcon(null);
                }
            }
        }
        // A new border is built on every call using the current look and feel's header cell
        // border.
        setBorder(new CompoundBorder(UIManager.getBorder("TableHeader.cellBorder"), emptyBorder));
        return this;
    }

    /**
     * Sets the background color and the "backgroundSet" flag.
     *
     * @param color the background Color
     */
    @Override
    public void setBackground(Color color) {
        // The flag is set before the superclass call, which may run during JPanel construction.
        backgroundSet = true;
        super.setBackground(color);
    }

    /**
     * Set label foreground color and set the "foregroundSet" flag.
     *
     * @param color the foreground Color
     */
    @Override
    public void setForeground(Color color) {
        foregroundSet = true;
        super.setForeground(color);
        // The label is null while the JPanel superclass constructor is still running, which may
        // call this method.
        if (label != null) {
            label.setForeground(color);
        }
    }

    /**
     * Set label font and set the "fontSet" flag.
     *
     * @param font the font of the label
     */
    @Override
    public void setFont(Font font) {
        fontSet = true;
        super.setFont(font);
        // Same null guard: the superclass constructor may set a font before the label exists.
        if (label != null) {
            label.setFont(font);
        }
    }

    /**
     * Paints this component. The bulk of the work is done by the
     * inherited superclass method.
     *
     * @param g the {@code Graphics} object to paint with
     */
    @Override
    public void paint(Graphics g) {
        if (antialias) {
            Graphics2D g2 = (Graphics2D) g;
            // Saves the previous hint so it can be put back after painting and does not affect
            // other components drawn with the same Graphics.
            Object obj = g2.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                    RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

            super.paint(g2);

            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, obj);
        } else {
            super.paint(g);
        }
    }
}
