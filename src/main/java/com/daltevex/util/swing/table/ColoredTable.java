package com.daltevex.util.swing.table;

import com.daltevex.util.rendering.RenderingPreferences;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.table.TableModel;

import org.jdesktop.swingx.JXTable;

/**
 * A table whose cells are coloured by their renderers, painted with the program's rendering
 * hints.
 */
public class ColoredTable extends JXTable {
    private final RenderingPreferences hints;

    public ColoredTable(TableModel model, RenderingPreferences hints) {
        super(model);
        this.hints = hints;
    }

    /**
     * Hints added in paint reach everything drawn through this Graphics: the table, its border and
     * its children.
     */
    public void paint(Graphics g) {
        ((Graphics2D) g).addRenderingHints(hints.getRenderingHints());
        super.paint(g);
    }
}
