/*
 * Sets up and paints the filter list panel, and measures its size. installUI gets the check box
 * colors from the panel's resource model and the text colors and fonts from the look and feel's
 * Tree keys. paint fills the background and then draws each visible row: it sets up the shared
 * FilterListCellRenderer for that row and stamps it through the CellRendererPane, one font line
 * lower each time. updateSizes measures the items and sets shift, the check box column width that
 * the renderer reads straight from this object's fields. The fonts must be installed before
 * sizing, or updateSizes returns 0 by 0 and shift stays 0.
 */
package com.daltevex.application.info.scope.v3.list.plaf;

import com.daltevex.application.info.scope.v3.list.FilterListPanel;
import com.daltevex.application.info.scope.v3.list.FilterableList;
import com.daltevex.application.info.scope.v3.list.ListItemRenderer;
import com.daltevex.color.ColorModel;
import com.daltevex.color.RGBColorModel;
import com.daltevex.resource.model.ResourceModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

public class BasicMFilterListUI extends MFilterListUI {

    /**
     * The renderer keeps a reference back to this UI and reads its fields (font, shift, colors)
     * directly while painting. Because of that, these fields are package-private or protected
     * rather than reached through the getters.
     */
    ListItemRenderer renderer = new FilterListCellRenderer(this);

    /**
     * The renderer picks a row's background from these by state: probingBackground for a probed or
     * cursor row, selectionBackground for a selected row, and probingSelectingBackground when both
     * hold.
     */
    final RGBColorModel probingBackground = new RGBColorModel(148, 197, 255);
    final RGBColorModel selectionBackground = new RGBColorModel(194, 91, 91);
    final RGBColorModel probingSelectingBackground = new RGBColorModel(255, 100, 100);
    final RGBColorModel unselectionBackground = new RGBColorModel(119, 158, 209);

    /**
     * Lets the one renderer component be painted at each row's position, and also supplies the
     * FontMetrics that updateSizes measures with.
     */
    CellRendererPane cellRendererPane = new CellRendererPane();

    protected Color backgroundColor;
    protected Color checkColor;
    protected Color offColor;
    protected Color onColor;
    protected Color selectedForegroundColor;
    protected Color selectedBackgroundColor;
    protected Color unselectedForegroundColor;
    protected Color unselectedBackgroundColor;
    protected Color cursorColor;
    protected Color ghostedForegroundColor;
    protected Color textHighlightColor;

    /**
     * Set only by updateSizes, so it stays 0 until a size has been computed while a font is
     * installed.
     */
    int shift; // size of the check box indicator column, equal to the row height
    /**
     * Space between the check box column and the text, added to the width by updateSizes; the
     * renderer uses the same 6 as a literal.
     */
    private static final int gap = 6;

    protected Font font;
    protected Font ghostedFont;
    protected Font probedFont;

    /**
     * Each panel gets its own instance, since shift and the colors are per panel.
     */
    public static ComponentUI createUI(JComponent c) {
        return new BasicMFilterListUI();
    }

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);

        c.setOpaque(true);

        // The cast accepts only a FilterListPanel. When the panel has no resource model, the
        // check, off and on colors stay null.
        ResourceModel resources = ((FilterListPanel) c).getResources();
        if (resources != null) {
            // The third argument is passed to the resource model as the default value for that key
            // under this class.
            checkColor = ((ColorModel) resources.getValue(getClass(), "checkColor", new RGBColorModel(255, 255, 255))).getColor();
            offColor = ((ColorModel) resources.getValue(getClass(), "offColor", new RGBColorModel(90, 120, 160))).getColor();
            onColor = ((ColorModel) resources.getValue(getClass(), "onColor", new RGBColorModel(150, 180, 220))).getColor();
        }

        backgroundColor = UIManager.getColor("Tree.background");
        unselectedForegroundColor = UIManager.getColor("Tree.foreground");
        unselectedBackgroundColor = UIManager.getColor("Tree.background");
        selectedForegroundColor = UIManager.getColor("Tree.selectionForeground");
        selectedBackgroundColor = UIManager.getColor("Tree.selectionBackground");
        cursorColor = UIManager.getColor("Tree.background");
        if (backgroundColor != null) {
            // Filtered-out rows are drawn in this darker shade of the background; it stays null if
            // the look and feel has no Tree.background.
            ghostedForegroundColor = backgroundColor.darker();
        }
        // The cursor text color reuses the resource-driven offColor, so it is null when the panel
        // has no resources.
        textHighlightColor = offColor;
        // If the look and feel has no Tree.font, all three fonts stay unset and updateSizes then
        // reports 0 by 0.
        Font f = UIManager.getFont("Tree.font");
        if (f != null) {
            font = f;
            ghostedFont = font.deriveFont(Font.ITALIC);
            probedFont = font.deriveFont(Font.BOLD);
        }
        c.setBackground(backgroundColor);
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        super.paint(g, c);

        Dimension size = c.getSize();

        FilterListPanel w = (FilterListPanel) c;

        // The background is painted first so that the rows draw over it; the panel's highlighter
        // supplies the rendering hints.
        paintBackground(w, g, size);
        ((Graphics2D) g).setRenderingHints(w.getHighlighter().getRenderingHints());

        int y = 0;
        
        g.setFont(w.getFont());
        FontMetrics fontMetrics = g.getFontMetrics();
        // Painting starts at getTopIndex, not at row 0, and each row is one font line tall. For
        // example, with a 16-pixel line on a 100-pixel panel, rows are drawn at y 0, 16, 32 and so
        // on up to 96: seven rows, the last one cut off.
        int row = w.getTopIndex();
        while (row < w.getModel().getItemCount() && y < c.getHeight()) {
            int height = fontMetrics.getHeight();

            // The same renderer instance is set up again for each row. It ignores the value,
            // selection and focus arguments and reads everything from the model by row.
            Component component = renderer.getListItemComponent(w.getModel(), null, row, false, false);
            cellRendererPane.paintComponent(g, component, w, 0, y, c.getWidth(), height);

            y += height;
            row++;
        }
    }

    /**
     * Fills the whole panel when it is opaque; SynthMFilterListUI overrides this to draw a theme
     * image instead.
     */
    protected void paintBackground(FilterListPanel w, Graphics g, Dimension size) {
        if (w.isOpaque()) {
            g.setColor(w.getBackground());
            g.fillRect(0, 0, size.width, size.height);
        }
    }

    @Override
    public Dimension updateSizes(FilterableList list) {
        // The result is the widest item text plus the check box column and the gap, by the tallest
        // line height. For example, a 16-pixel line and widest text of 80 give shift 16 and width
        // 80 + 16 + 6 = 102. With no items, the height and shift are 0 and the width is 6.
        Dimension d = new Dimension(0, 0);

        if (font != null) {
            FontMetrics fontMetrics = cellRendererPane.getFontMetrics(font);
            for (int i = 0; i < list.getItemCount(); i++) {
                String stringValue = list.getValueAt(i).toString();
                int height = fontMetrics.getHeight();
                int width = fontMetrics.stringWidth(stringValue);
                if (height > d.height) {
                    d.height = height;
                }
                if (width > d.width) {
                    d.width = width;
                }
            }

            shift = d.height;
            d.width += shift + gap;
        }

        return d;
    }

    @Override
    public int getShift() {
        return shift;
    }

    @Override
    public Dimension getMinimumSize(JComponent c) {
        FilterListPanel w = (FilterListPanel) c;
        FilterableList list = w.getModel();
        // The minimum is one row high; both size methods add 2 pixels to the width.
        Dimension d = updateSizes(list);
        return new Dimension(d.width + 2, d.height);
    }

    @Override
    public Dimension getPreferredSize(JComponent c) {
        FilterListPanel w = (FilterListPanel) c;
        FilterableList list = w.getModel();
        Dimension d = updateSizes(list);
        // The preferred height is one line per item, enough to show every row at once.
        return new Dimension(d.width + 2, d.height * list.getItemCount());
    }

    @Override
    public Color getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public Color getCheckColor() {
        return checkColor;
    }

    @Override
    public Color getOffColor() {
        return offColor;
    }

    @Override
    public Color getOnColor() {
        return onColor;
    }

    @Override
    public Color getSelectedForegroundColor() {
        return selectedForegroundColor;
    }

    @Override
    public Color getSelectedBackgroundColor() {
        return selectedBackgroundColor;
    }

    @Override
    public Color getUnselectedForegroundColor() {
        return unselectedForegroundColor;
    }

    @Override
    public Color getUnselectedBackgroundColor() {
        return unselectedBackgroundColor;
    }

    @Override
    public Color getCursorColor() {
        return cursorColor;
    }

    @Override
    public Color getGhostedForegroundColor() {
        return ghostedForegroundColor;
    }

    @Override
    public Color getTextHighlightColor() {
        return textHighlightColor;
    }
}
