package com.daltevex.application.info.scope.v3.scrollbar.plaf;

import com.daltevex.application.info.scope.v3.list.FilterableList;
import com.daltevex.application.info.scope.v3.scrollbar.ListScrollBar;
import com.daltevex.application.info.scope.v3.scrollbar.ScrollRangeModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * Paints a list scroll bar: the track with a mark for each selected item and for the probed one,
 * the two arrow buttons and the thumb, in the colours of the look and feel's scroll bars.
 */
public class BasicScrollbarUI extends ScrollbarUI {

    /**
     * Bar width in pixels. The preferred size is 12 by 36.
     */
    private static final int WIDTH = 12;

    /**
     * The marks use the list's own selection and probing colours.
     */
    private static final Color selectionColor = new Color(194, 91, 91);
    private static final Color probingColor = new Color(148, 197, 255);

    protected Color trackColor;
    protected Color thumbColor;
    protected Color buttonColor;

    @Override
    public void installUI(JComponent c) {
        // Opaque because paint fills the whole bar itself.
        c.setOpaque(true);
        // Read once here, so later colour changes need installUI again.
        trackColor = UIManager.getColor("ScrollBar.track");
        thumbColor = UIManager.getColor("ScrollBar.thumb");
        buttonColor = UIManager.getColor("Button.background");
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        final ListScrollBar bar = (ListScrollBar) c;
        g.setColor(trackColor);
        // Track first, then marks, buttons and thumb, so the thumb and buttons cover any mark
        // beneath them.
        g.fillRect(0, 0, bar.getWidth(), bar.getHeight());

        final FilterableList list = bar.getList();
        // Each element is an Integer item index.
        for (Iterator it = list.getSelectedIndices().iterator(); it.hasNext();) {
            paintMark(g, bar, ((Integer) it.next()).intValue(), selectionColor);
        }
        if (list.getProbeModel().isProbing()) {
            paintMark(g, bar, list.getProbeModel().getProbeIndex(), probingColor);
        }

        paintButton(g, bar.getDecrementRect(), bar.isDecrementing(), -1);
        paintButton(g, bar.getIncrementRect(), bar.isIncrementing(), 1);

        final Rectangle thumb = bar.getThumbRect();
        g.setColor(thumbColor);
        // Padding is taken off both sides, so the thumb is narrower than the track by twice the
        // padding.
        g.fillRect(thumb.x + bar.getPadding(), thumb.y, thumb.width - 2 * bar.getPadding(), thumb.height);
    }

    /**
     * A line across the track where the item lies within the bar's range.
     */
    private void paintMark(Graphics g, ListScrollBar bar, int item, Color color) {
        final ScrollRangeModel model = bar.getModel();
        final int top = bar.getDecrementRect().y + bar.getDecrementRect().height;
        final int length = bar.getIncrementRect().y - top;
        // At least 1, so an empty range does not divide by zero.
        final int range = Math.max(model.getMaximum() - model.getMinimum(), 1);
        // Multiplied before dividing to keep integer precision. With buttons ending at 12, the
        // increment button at 112 and a range of 0 to 50, item 25 lands at y = 12 + 100*25/50 =
        // 62.
        final int y = top + length * (item - model.getMinimum()) / range;
        g.setColor(color);
        g.fillRect(0, y, bar.getWidth(), 2);
    }

    /**
     * A button with an arrow pointing up (direction -1) or down (1), darker while pressed.
     */
    private void paintButton(Graphics g, Rectangle r, boolean pressed, int direction) {
        g.setColor(pressed ? buttonColor.darker() : buttonColor);
        g.fillRect(r.x, r.y, r.width, r.height);
        g.setColor(thumbColor);
        final int middle = r.x + r.width / 2;
        // For a 12-pixel button with direction 1, the tip is at y+9 and the base at y+3. Direction
        // -1 swaps them.
        final int tip = r.y + r.height / 2 + direction * r.height / 4;
        final int base = r.y + r.height / 2 - direction * r.height / 4;
        g.fillPolygon(new int[]{middle - r.width / 4, middle + r.width / 4, middle}, new int[]{base, base, tip}, 3);
    }

    @Override
    public Dimension getPreferredSize(JComponent c) {
        return new Dimension(WIDTH, 3 * WIDTH);
    }
}
