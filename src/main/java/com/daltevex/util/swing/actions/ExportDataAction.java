/*
 * Prints the container it is given as a single page. actionPerformed hands this object to a
 * printer job, and once the print dialog is accepted the job calls print, which draws the
 * container into the page's printable area. The name and tooltip come from the labels model and
 * are set again on each properties change. The action stays disabled while no container is set, so
 * print is only reached once one has been.
 */
package com.daltevex.util.swing.actions;

import com.daltevex.properties.model.PropertiesEvent;
import com.daltevex.properties.model.PropertiesListener;
import com.daltevex.properties.model.PropertiesModel;
import com.daltevex.util.error.ErrorHandler;
import com.daltevex.util.swing.action.PrintAction;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

/**
 * Exports the views to the printer ("Print screen"): prints the container the main panel shows,
 * on one page, scaled down to fit it. Disabled until the container is set.
 */
public class ExportDataAction extends AbstractAction implements PrintAction, PropertiesListener, Printable {

    private final PropertiesModel labels;
    private Container parent;

    public ExportDataAction(PropertiesModel labels) {
        this.labels = labels;
        applyLabels();
        labels.addPropertiesListener(this);
        putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK));
        setEnabled(false);
    }

    public void setParent(Container parent) {
        this.parent = parent;
        setEnabled(parent != null);
    }

    /**
     * Prints once the user has accepted the print dialog.
     */
    public void actionPerformed(ActionEvent event) {
        final PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(this);
        if (job.printDialog()) {
            try {
                job.print();
            } catch (PrinterException e) {
                ErrorHandler.getInstance().handle(e);
            }
        }
    }

    public int print(Graphics g, PageFormat format, int page) {
        // The whole container fits on page 0, so every later index tells the job to stop.
        if (page > 0) {
            return NO_SUCH_PAGE;
        }
        final Graphics2D g2 = (Graphics2D) g;
        // Translating before scaling puts the origin at the printable area's corner, measured in
        // unscaled page units.
        g2.translate(format.getImageableX(), format.getImageableY());
        // The smaller ratio keeps the aspect, and the cap at 1.0 only ever shrinks. A 468-wide
        // area and a 936-wide container give 0.5.
        final double scale = Math.min(1.0, Math.min(format.getImageableWidth() / parent.getWidth(),
                format.getImageableHeight() / parent.getHeight()));
        g2.scale(scale, scale);
        parent.printAll(g2);
        return PAGE_EXISTS;
    }

    public void propertiesChanged(PropertiesEvent event) {
        applyLabels();
    }

    private void applyLabels() {
        final String label = (String) labels.getProperty("action.print.label", "Print screen");
        putValue(NAME, label + "...");
        putValue(SHORT_DESCRIPTION, label);
    }
}
