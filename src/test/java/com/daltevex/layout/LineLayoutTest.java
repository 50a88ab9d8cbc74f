/*
 * Checks the line layouts. A column stacks children with inset or filling constraints. A row keeps
 * fixed children at their preferred width and lets a filling child take the rest. A horizontal
 * layout shares spare width by weight and follows constraints swapped through a MutableConstraint.
 */
package com.daltevex.layout;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LineLayoutTest {

    private static JPanel child(int width, int height) {
        JPanel c = new JPanel();
        c.setPreferredSize(new Dimension(width, height));
        return c;
    }

    /**
     * Lays out only this panel, which is enough because the children are plain panels.
     */
    private static void layout(JPanel parent, int width, int height) {
        parent.setSize(width, height);
        parent.doLayout();
    }

    @Test
    public void mainPanelStacksSelectionViewAboveFillingDock() {
        JPanel main = new JPanel(new ColumnLayout());
        JPanel selection = child(100, 30);
        JPanel dock = child(10, 10);
        main.add(selection, new InsetConstraint(2, 2, 2, 2));
        main.add(dock, new FillConstraint());
        layout(main, 400, 300);
        assertEquals(new Rectangle(2, 2, 396, 30), selection.getBounds());
        // The dock starts below the selection and its insets, at 2 + 30 + 2 = 34, and fills the
        // remaining 300 - 34 = 266 at full width.
        assertEquals(new Rectangle(0, 34, 400, 266), dock.getBounds());
    }

    @Test
    public void toolBarKeepsTabsAtPreferredWidthAndLogoFillsTheRest() {
        JPanel row = new JPanel(new RowLayout());
        JPanel first = child(50, 20);
        JPanel second = child(60, 20);
        JPanel logo = child(1, 1);
        row.add(first, new FixedConstraint());
        row.add(second, new FixedConstraint());
        row.add(logo, new FillConstraint(5, 5, 5, 5));
        layout(row, 300, 40);
        assertEquals(new Rectangle(0, 0, 50, 40), first.getBounds());
        assertEquals(new Rectangle(50, 0, 60, 40), second.getBounds());
        // The logo starts at 50 + 60 = 110 plus its left inset of 5, so 115. It is 300 - 110 - 10
        // = 180 wide and 40 - 10 = 30 high.
        assertEquals(new Rectangle(115, 5, 180, 30), logo.getBounds());
        // The preferred width is 50 + 60 + 1 + 10 for the logo's insets = 121. The height is that
        // of the tallest child, 20.
        assertEquals(new Dimension(121, 20), row.getPreferredSize());
    }

    @Test
    public void weightedRowsShareTheRestAndFollowTheirMutableConstraint() {
        JPanel box = new JPanel(new HorizontalLayout());
        MutableConstraint[] constraints = new MutableConstraint[3];
        JPanel[] rows = new JPanel[3];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = child(20, 20);
            constraints[i] = new MutableConstraint(new WeightConstraint());
            box.add(rows[i], constraints[i]);
        }
        layout(box, 300, 100);
        // Three equal weights share the 300 pixels, 100 each.
        assertEquals(100, rows[1].getWidth());

        // A collapsed row is held to 7 pixels; a hidden one takes no room.
        constraints[0].set(new FixedConstraint(7, 11, 0, 11, 0));
        rows[2].setVisible(false);
        layout(box, 300, 100);
        // The collapsed row is inset 11 at top and bottom, leaving 100 - 22 = 78 in height.
        assertEquals(new Rectangle(0, 11, 7, 78), rows[0].getBounds());
        // The only weighted row still showing takes 300 - 7 = 293.
        assertEquals(new Rectangle(7, 0, 293, 100), rows[1].getBounds());

        rows[2].setVisible(true);
        constraints[1].set(new WeightConstraint(2, 0, 0, 0, 0));
        layout(box, 300, 100);
        // Weights 2 and 1 share 293, giving 195.33 and 97.67, which round to 195 and 98.
        assertEquals(195, rows[1].getWidth());
        assertEquals(98, rows[2].getWidth());
    }
}
