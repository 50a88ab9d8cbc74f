/*
 * Scope module that docks a zoomable JFreeChart scatter plot on the east side, titled from the
 * filter model with "Scatter Plot" as the default. Every createComponent call builds the chart
 * from a new RandomXYDataset of four series with 40 random points each. init must run before
 * createDockable or isEnabled, because both read the stored controller.
 */
package com.daltevex.application.info.scope.v3.plot;

import com.daltevex.application.info.scope.v3.InfoScopeController;
import com.daltevex.application.info.scope.v3.ScopeModule;
import com.daltevex.application.info.session.DataContext;
import com.daltevex.docking.Anchor;
import com.daltevex.docking.DecoratedDockable;
import com.daltevex.docking.Dockable;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYDataset;

public class PlotPlugin extends ScopeModule {
    private InfoScopeController context;
    private DataContext datasetModel;

    public void init(InfoScopeController controller) {
        context = controller;
        datasetModel = context.getCurrentInfo();
    }

    public Dockable createDockable() {
        String text = (String) context.getFilterModel().get("header.plot.label", "Scatter Plot");
        return new DecoratedDockable(createComponent(), text, new ImageIcon(getClass().getResource("icon16x16.png")));
    }

    public Anchor getAnchor() {
        return com.daltevex.docking.Anchor.EAST;
    }

    public boolean isEnabled() {
        return context.isEmbedded();
    }

    public JComponent createComponent() {
        return createDemoPanel();
    }

    private static JFreeChart createChart(XYDataset dataset) {
        // The chart has no title, axis labels X and Y, and vertical orientation; the three false
        // flags turn off the legend, tooltips and URLs.
        JFreeChart jfreechart = ChartFactory.createScatterPlot(null, "X", "Y", dataset, PlotOrientation.VERTICAL, false, false, false);
        XYPlot xyplot = (XYPlot) jfreechart.getPlot();
        xyplot.setNoDataMessage("NO DATA");
        // The cast relies on the scatter plot factory installing an XYLineAndShapeRenderer; series
        // 0 shapes get black outlines.
        XYLineAndShapeRenderer xylineandshaperenderer = (XYLineAndShapeRenderer) xyplot.getRenderer();
        xylineandshaperenderer.setSeriesOutlinePaint(0, Color.black);
        xylineandshaperenderer.setUseOutlinePaint(true);
        NumberAxis numberaxis = (NumberAxis) xyplot.getDomainAxis();
        // Lets the x axis fit the data range without stretching to include zero.
        numberaxis.setAutoRangeIncludesZero(false);
        return jfreechart;
    }

    public static JPanel createDemoPanel() {
        XYDataset xydataset = new RandomXYDataset();
        JFreeChart jfreechart = createChart(xydataset);
        ChartPanel chartpanel = new ChartPanel(jfreechart);
        // Trace lines follow the mouse on both axes, the context menu is removed, and drag-zoom
        // works in both directions.
        chartpanel.setVerticalAxisTrace(true);
        chartpanel.setHorizontalAxisTrace(true);
        chartpanel.setPopupMenu(null);
        chartpanel.setDomainZoomable(true);
        chartpanel.setRangeZoomable(true);
        return chartpanel;
    }

}
