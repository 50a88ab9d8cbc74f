/*
 * Paints a two-axis parallel-coordinates chart in which each row becomes a segment from its
 * first-series value at the left edge to its second-series value at the right edge. Segments come
 * from SegmentCache and are rasterized into two DensityGrids, one for visible rows and one for
 * rows the visibility model hides. The grid counts become pixel colors of an indexed back buffer.
 * On top of that image, paintParallel draws custom-styled and selected rows, optional mean and
 * median lines and the highlighted row as anti-aliased vectors. Color changes queue rows in
 * pendingRows for a fast trigger that redraws just those rows, while a slower trigger recolors the
 * whole buffer; both triggers run on daemon threads. Methods that touch grids, layers or the
 * buffer are synchronized on the view.
 */
package com.daltevex.application.info.scope.v3.parallel;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.permutation.Permutation;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.application.info.scope.v3.parallel.line.CellListener;
import com.daltevex.application.info.scope.v3.parallel.line.BresenhamLineRenderer;
import com.daltevex.application.info.scope.v3.parallel.line.LineRenderer;
import com.daltevex.application.info.scope.v3.parallel.plaf.BasicParallelViewUI;
import com.daltevex.application.info.scope.v3.parallel.plaf.ParallelViewUI;
import com.daltevex.application.info.scope.v3.parallel.plaf.SynthParallelViewUI;
import com.daltevex.color.ColorModel;
import com.daltevex.color.ColorGradient;
import com.daltevex.color.LinearColorGradient;
import com.daltevex.color.RGBColorModel;
import com.daltevex.data.column.numeric.NumericColumns;
import com.daltevex.image.IndexedImage;
import com.daltevex.image.IndexedImageBuffer;
import com.daltevex.laf.LookAndFeelUtils;
import com.daltevex.settings.record.SettingsRecord;
import com.daltevex.timer.DelayedTrigger;
import com.daltevex.timer.Trigger;
import com.daltevex.util.rendering.RenderingSettings;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.UIManager;

public final class ParallelView2 extends ParallelCanvas {

    /**
     * May be null; the constructor then skips the statistics and model listeners, and
     * rebuildBuffer builds nothing.
     */
    final ParallelModel model;

    /**
     * When non-null, repaint requests go to this component instead of the view.
     */
    private Component owner;

    private final ColorMap lineStyles;
    private final SelectionModel selectionModel;
    private final ColumnModel visibilityModel;
    private final Permutation orderModel;

    private final Selection highlightModel;

    private final boolean opaque = true;
    /**
     * updateTimer runs RefreshActionListener for a full recolor, and filterTimer runs
     * PendingFlushListener for queued rows. Both are package-visible because ItemChangeListener
     * fires filterTimer and PendingFlushListener fires updateTimer.
     */
    Trigger updateTimer = null;
    Trigger filterTimer = null;
    /**
     * Null while the view is out of its window, which is the cue addNotify uses to start fresh
     * threads.
     */
    private Thread refreshThread;
    private Thread filterThread;

    private ColorModel backgroundModel;

    private ColorModel averageLineModel = new RGBColorModel(new Color(200, 200, 200));
    private ColorModel medianLineModel = new RGBColorModel(new Color(200, 200, 200));

    /**
     * For each row, the grid that currently holds its counts, or null before the row is drawn.
     * moveRowToGrid does nothing while the array itself is null, that is, before the first buffer
     * build.
     */
    private DensityGrid[] layers;
    /**
     * Both grids are replaced on every rebuildBuffer and sized to the component in pixels; they
     * stay null until the first build with a model and a nonzero size.
     */
    DensityGrid visibleGrid;
    DensityGrid filteredGrid;
    private ColorGradient visibleGradient;
    /**
     * Three-step gradient for filtered cells, read by CellUpdateListener as well as updateImage.
     */
    ColorGradient filteredGradient;

    /**
     * Null until built, and set back to null whenever the component has zero width or height.
     */
    IndexedImage backBuffer;

    private final SettingsRecord settings;

    private boolean showAverage = false;
    private boolean showMedian = false;

    /**
     * Computed once in the constructor from the full series, in data units, and mapped to pixels
     * only at paint time.
     */
    private double meanFirst;
    private double meanSecond;
    private double medianFirst;
    private double medianSecond;

    /**
     * Rows whose pixels wait to be redrawn, held as Integer. Adders and the flush synchronize on
     * the set itself, and both updateImage and PendingFlushListener empty it.
     */
    Set pendingRows;

    /**
     * Applied to the Graphics2D at the start of every paint.
     */
    private final RenderingSettings renderHints;

    /**
     * pendingRows must exist before the listeners that add to it are registered, and colors must
     * be loaded before the first repaint. No buffer is built here: refreshBuffer builds it from
     * the resize listener, or printing builds it.
     */
    public ParallelView2(Component owner, final ParallelModel model, final ColorMap lineStyles,
                         final SelectionModel selectionModel, final ColumnModel visibilityModel,
                         final Permutation orderModel, final Selection highlightModel,
                         SettingsRecord settings,
                         RenderingSettings renderHints) {
        super();

        this.owner = owner;
        this.model = model;
        this.lineStyles = lineStyles;
        this.selectionModel = selectionModel;
        this.visibilityModel = visibilityModel;
        this.orderModel = orderModel;
        this.highlightModel = highlightModel;
        this.settings = settings;
        this.renderHints = renderHints;

        pendingRows = new HashSet();

        setOpaque(opaque);
        setDoubleBuffered(false);

        // The mean and median lines use these values as computed at construction.
        if (model != null) {
            meanFirst = NumericColumns.mean(model.getFirstSeries());
            meanSecond = NumericColumns.mean(model.getSecondSeries());
            medianFirst = NumericColumns.median(model.getFirstSeries());
            medianSecond = NumericColumns.median(model.getSecondSeries());
        }

        showAverage = false;
        showMedian = false;

        loadColors(settings);

        settings.addListener(new ModelChangeListener(this, settings));

        // Each DelayedTrigger is a Runnable run on its own daemon thread, so neither thread keeps
        // the JVM alive. The refresh trigger gets delay 300 and the flush trigger gets 20.
        updateTimer = new DelayedTrigger(300, new RefreshActionListener(this));
        refreshThread = new Thread(updateTimer);
        refreshThread.setDaemon(true);
        refreshThread.start();

        filterTimer = new DelayedTrigger(20, new PendingFlushListener(this, model));
        filterThread = new Thread(filterTimer);
        filterThread.setDaemon(true);
        filterThread.start();

        if (model != null) {
            model.addListener(new ParallelDataListener(this));
        }

        addComponentListener(new ResizeListener(this));

        // Color-change handling needs a model, so it is registered only when one exists; the
        // highlight repaint listener also needs a highlight model.
        if (model != null) {
            lineStyles.addListener(new ItemChangeListener(this));

            if (highlightModel != null) {
                highlightModel.addListener(new RepaintListener(this));
            }
        }

        // Installs the UI delegate once all fields are set.
        updateUI();

    }

    /**
     * With an owner component, the owner is repainted instead of this view, and every internal
     * repaint() call goes through here.
     */
    @Override
    public void repaint() {
        if (owner != null) {
            owner.repaint();
        } else {
            super.repaint();
        }
    }

    /**
     * Starts the timer threads again when the view is shown after removeNotify stopped them.
     */
    @Override
    public void addNotify() {
        super.addNotify();
        // Both threads are nulled together in removeNotify, so checking one is enough. On the
        // first addNotify the constructor's threads still exist, so nothing is started twice.
        if (refreshThread == null) {
            refreshThread = new Thread(updateTimer);
            refreshThread.setDaemon(true);
            refreshThread.start();
            filterThread = new Thread(filterTimer);
            filterThread.setDaemon(true);
            filterThread.start();
        }
    }

    /**
     * Stops the timer threads when the view leaves its window, so a discarded view leaves none
     * running; changes meanwhile are drawn once addNotify starts them again.
     */
    @Override
    public void removeNotify() {
        super.removeNotify();
        refreshThread.interrupt();
        filterThread.interrupt();
        refreshThread = null;
        filterThread = null;
    }

    /**
     * Sets the UI delegate.
     */
    public void setParallelViewUI(ParallelViewUI ui) {
        super.setUI(ui);
    }

    /**
     * Resets the UI property to a value from the current look and feel.
     */
    @Override
    public void updateUI() {
        // A delegate registered under "ParallelViewUI" by the current look and feel wins;
        // otherwise the Synth or Basic delegate is picked to match it.
        if (UIManager.get(getUIClassID()) != null) {
            setParallelViewUI((ParallelViewUI) UIManager.getUI(this));
        } else if (LookAndFeelUtils.isSynthLookAndFeel()) {
            setParallelViewUI(new SynthParallelViewUI());
        } else {
            setParallelViewUI(new BasicParallelViewUI());
        }
    }

    @Override
    public String getUIClassID() {
        return "ParallelViewUI";
    }

    /**
     * Recomputes every buffer pixel from the grid counts while holding both the view lock and the
     * pendingRows lock. Queued rows are discarded first because this pass repaints their cells as
     * well.
     */
    final synchronized void updateImage() {
        synchronized (pendingRows) {
            pendingRows.clear();

            if (backBuffer != null) {
                for (int i = 0; i < backBuffer.getWidth(); i++)
                    for (int j = 0; j < backBuffer.getHeight(); j++) {
                        // Example with a color scale of size 16 and a peak count of 6 (total stays
                        // 0 in DensityGrid): count 3 gives 3*14/6+1 = 8, count 6 gives 15, and
                        // count 1 gives 2+1 = 3.
                        if (visibleGrid.getCount(i, j) > 0) {
                            int max = visibleGrid.getMaxCount() - visibleGrid.getTotal();
                            backBuffer.setValue(i, j, visibleGrid.getCount(i, j) * (backBuffer.getColorScale().getSize() - 2) / max + 1);
                        } else if (filteredGrid.getCount(i, j) > 0) {
                            int max = filteredGrid.getMaxCount() - filteredGrid.getTotal();
                            backBuffer.setValue(i, j, filteredGradient.getRGB(filteredGrid.getCount(i, j) * (filteredGradient.getSize() - 2) / max + 1));
                        }
                    }
                // Called once after the full pass rather than once per cell.
                backBuffer.update();
            }
        }
    }

    /**
     * Shared by paintRow and DensityGrid.drawSegment; it reports each cell of a segment, within
     * the given bounds, to a CellListener.
     */
    static final LineRenderer lineRenderer = new BresenhamLineRenderer();

    /**
     * Redraws one row's pixels from the current grid counts through cellListener without changing
     * any count. Rows without a segment, or calls made while there is no buffer, are skipped.
     */
    final synchronized void paintRow(int row) {
        if (backBuffer != null) {
            Segment segment = segmentCache.getSegment(row);
            if (segment != null) {
                lineRenderer.render(segment.getX1(), segment.getY1(), segment.getX2(), segment.getY2(), backBuffer.getWidth(), backBuffer.getHeight(), cellListener);
            }
        }
    }

    @Override
    protected void printComponent(Graphics g) {
        super.printComponent(g);
        paintParallel(g, true);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        paintParallel(g, false);
    }

    /**
     * Printing rebuilds the grids and buffer at the current size and draws the image unscaled. On
     * screen, the existing buffer, possibly built at an older size, is stretched to the component
     * bounds, or skipped if absent.
     */
    protected void paintParallel(Graphics g, boolean printing) {
        Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHints(renderHints.getRenderingHints());

        if (printing) {
            rebuildBuffer(getWidth(), getHeight());
            g.drawImage(backBuffer.getImage(), 0, 0, this);
        } else {
            if (backBuffer != null) {
                g.drawImage(backBuffer.getImage(), 0, 0, getWidth(), getHeight(), this);
            }
        }

        /* Paint lines */
        Object oldAntiAlias = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        // Vector lines are anti-aliased; the previous hint was saved just above and is put back at
        // the end.
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // Selected rows are gathered and drawn after all others so they end up on top. The
        // permutation is walked from its last item to its first, so earlier items are painted
        // later and cover later ones.
        List selectedRows = new ArrayList(selectionModel.getCount());
        for (int i = orderModel.size() - 1; i >= 0; i--) {
            int row = orderModel.getItem(i);
            if (!selectionModel.isSelected(row)) {
                // Unselected rows are drawn as vectors only when visible and given a custom style;
                // all others show only through the density image.
                if (!visibilityModel.isRowVisible(row) || !lineStyles.isCustom(row))
                    continue;

                g.setColor(lineStyles.getColorModel(row).getColor());

                Segment segment = segmentCache.getSegment(row);
                if (segment != null) {
                    g2.drawLine(segment.getX1(), segment.getY1(), segment.getX2(), segment.getY2());
                }
            } else {
                selectedRows.add(row);
            }
        }

        // This width-2 stroke stays set for the mean and median lines too; only the highlight
        // swaps it out and then restores it.
        g2.setStroke(thinStroke);
        for (Iterator it = selectedRows.iterator(); it.hasNext();) {
            // The list is raw, so the boxed row is cast back to Integer and unboxed.
            int row = (Integer) it.next();

            g.setColor(lineStyles.getColorModel(row).getColor());
            Segment segment = segmentCache.getSegment(row);
            if (segment != null) {
                g2.drawLine(segment.getX1(), segment.getY1(), segment.getX2(), segment.getY2());
            }
        }

        /* Paint the average line */
        if (showAverage) {
            g.setColor(averageLineModel.getColor());
            // Joins the left edge at the first-series mean to the right edge at the second-series
            // mean, using the same pixel mapping as SegmentCache.
            g.drawLine(getLeftX(), toScreenY(meanFirst), getRightX(), toScreenY2(meanSecond));
        }

        /* Paint the median line */
        if (showMedian) {
            g.setColor(medianLineModel.getColor());
            g.drawLine(getLeftX(), toScreenY(medianFirst), getRightX(), toScreenY2(medianSecond));
        }

        // The highlighted row is drawn last, in its color model's highlight color with the 3-pixel
        // stroke, and the earlier stroke is restored afterwards.
        if (highlightModel != null && highlightModel.isActive()) {
            int row = highlightModel.getIndex();
            g.setColor(lineStyles.getColorModel(row).getHighlight().getColor());
            Segment segment = segmentCache.getSegment(row);
            if (segment != null) {
                Stroke stroke = g2.getStroke();
                g2.setStroke(thickStroke);
                g2.drawLine(segment.getX1(), segment.getY1(), segment.getX2(), segment.getY2());
                g2.setStroke(stroke);
            }
        }

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldAntiAlias);
    }

    /**
     * Writes a pixel color for each cell it visits; paintRow renders through it.
     */
    final CellListener cellListener = new CellUpdateListener(this);

    static private final BasicStroke thickStroke = new BasicStroke(3.0f);
    static private final BasicStroke thinStroke = new BasicStroke(2.0f);

    /**
     * Segments in current pixel coordinates, cached per row until a resize clears them.
     */
    SegmentCache segmentCache = new SegmentCache(this);

    /**
     * Rebuilds the grid contents from scratch. Both grids are zeroed and every layer entry is
     * forgotten. Hidden rows are then added to the filtered grid, and visible rows to the visible
     * grid in reverse permutation order. Because layers were cleared, each moveRowToGrid call here
     * takes its add branch.
     */
    private synchronized void rebuildGrids() {
        filteredGrid.reset();
        visibleGrid.reset();

        for (int i = 0; i < model.getRowCount(); i++) {
            layers[i] = null;
        }

        for (int i = 0; i < model.getRowCount(); i++) {
            if (!visibilityModel.isRowVisible(i)) {
                moveRowToGrid(filteredGrid, i);
            }
        }

        for (int i = orderModel.size() - 1; i >= 0; i--) {
            int row = orderModel.getItem(i);
            if (visibilityModel.isRowVisible(row)) {
                moveRowToGrid(visibleGrid, row);
            }
        }
    }

    /**
     * Moves the row to the grid that matches its current visibility; nothing changes if it is
     * already there.
     */
    private synchronized void updateRow(int row) {
        if (!visibilityModel.isRowVisible(row)) {
            moveRowToGrid(filteredGrid, row);
        } else {
            moveRowToGrid(visibleGrid, row);
        }
    }

    /**
     * Counts are moved by rasterizing the row's segment again. The first time, the counts are
     * added to grid; later, they are taken from the old grid and added to the new one cell by
     * cell. For example, moving a 50-cell segment from filtered to visible lowers 50 filtered
     * counts by 1 and raises the same 50 visible counts by 1. This needs the cached segment to
     * match the one drawn earlier, which holds because a resize clears the cache and rebuildBuffer
     * then redraws every row.
     */
    private void moveRowToGrid(DensityGrid grid, int row) {
        if (layers == null)
            return;

        // The layer is recorded even when the row has no segment, so such a row is not rasterized
        // again until the next rebuild.
        if (layers[row] == null) {

            Segment segment = segmentCache.getSegment(row);
            if (segment != null) {
                grid.drawSegment(null, segment.getX1(), segment.getY1(), segment.getX2(), segment.getY2());
            }

            layers[row] = grid;
        } else if (layers[row] != null && layers[row] != grid) {
            Segment segment = segmentCache.getSegment(row);
            if (segment != null) {
                layers[row].drawSegment(grid, segment.getX1(), segment.getY1(), segment.getX2(), segment.getY2());
                layers[row] = grid;
            }
        }
    }

    /**
     * Segments start at x = 0 and end at getRightX, matching SegmentCache.
     */
    public int getLeftX() {
        return 0;
    }

    @Override
    public Segment getSegment(int row) {
        return segmentCache.getSegment(row);
    }

    /**
     * Maps a first-series value to a pixel row, with larger values higher up. Example with height
     * 103, min 0 and max 50: the scale is 100/50 = 2, so 25 maps to 101-50 = 51, min maps to 101
     * and max maps to 1; the scaled product is cast to int, truncating toward zero.
     */
    private int toScreenY(double value) {
        return getHeight() - 2
                - (int) ((value - model.getFirstMin()) * ((getHeight() - 3) / (model.getFirstMax() - model.getFirstMin()))); 
    }

    public int getRightX() {
        return getWidth() - 1;
    }

    /**
     * Same mapping for the second series, used at the right edge.
     */
    private int toScreenY2(double value) {
        return getHeight() - 2
                - (int) ((value - model.getSecondMin()) * ((getHeight() - 3) / (model.getSecondMax() - model.getSecondMin()))); 
    }

    /**
     * Repaints only when the flag actually changes.
     */
    public void setShowAverage(boolean showAverage) {
        if (this.showAverage == showAverage)
            return;

        this.showAverage = showAverage;
        repaint();
    }

    public void setShowMedian(boolean showMedian) {
        if (this.showMedian == showMedian)
            return;

        this.showMedian = showMedian;
        repaint();
    }

    /**
     * The background comes from settings, with a default. The mean and median colors are replaced
     * only when settings hold a key named after the full class name; otherwise the current models,
     * initially gray 200,200,200, stay. The density gradients are read only in rebuildBuffer, so
     * changes to them show at the next rebuild.
     */
    private void loadColors(SettingsRecord record) {
        backgroundModel = (ColorModel) record.get(getClass(), "backgroundColor", new RGBColorModel(0, 0x25, 0x4a));

        if (record.contains(getClass().getName() + "." + "averageLineColor")) {
            averageLineModel = (ColorModel) record.get(getClass(), "averageLineColor", averageLineModel);
        }
        if (record.contains(getClass().getName() + "." + "medianLineColor")) {
            medianLineModel = (ColorModel) record.get(getClass(), "medianLineColor", medianLineModel);
        }

        setBackground(backgroundModel.getColor());

        repaint();
    }

    /**
     * Called on resize. A zero width or height, as before layout, drops the buffer so that screen
     * painting and updateImage skip it.
     */
    final synchronized void refreshBuffer() {
        if (getWidth() > 0 && getHeight() > 0) {
            rebuildBuffer(getWidth(), getHeight());
        } else {
            backBuffer = null;
        }
    }

    /**
     * Nothing is built without a model. Grids, gradients, the buffer and layers must all exist
     * before rebuildGrids fills the grids, and updateImage runs last so the pixels reflect the new
     * counts.
     */
    private synchronized void rebuildBuffer(int width, int height) {
        if (model != null) {
            visibleGrid = new DensityGrid(this, "visible", width, height);
            filteredGrid = new DensityGrid(this, "filtered", width, height);

            // Visible cells use a 16-step gradient, which is also passed to the buffer; filtered
            // cells use a 3-step gradient.
            visibleGradient = new LinearColorGradient(((ColorModel) settings.get(getClass(), "visibleColorStart", new RGBColorModel(0, 0x64, 0xb0))).getColor(),
                    ((ColorModel) settings.get(getClass(), "visibleColorEnd", new RGBColorModel(0, 0xbc, 0xe4))).getColor(), 16);
            filteredGradient = new LinearColorGradient(((ColorModel) settings.get(getClass(), "filteredColorStart", new RGBColorModel(0, 0x37, 0x52))).getColor(),
                    ((ColorModel) settings.get(getClass(), "filteredColorEnd", new RGBColorModel(0, 0x4b, 0x70))).getColor(), 3);

            backBuffer = new IndexedImageBuffer(this,
                    visibleGradient,
                    width, height,
                    backgroundModel);

            // Sized to the row count at this moment.
            layers = new DensityGrid[model.getRowCount()];
            rebuildGrids();

            updateImage();
        }
    }

    // Package-level entry points for the listener classes to the private methods
    static void reloadColors(ParallelView2 view, SettingsRecord record) {
        view.loadColors(record);
    }

    static void refreshRow(ParallelView2 view, int row) {
        view.updateRow(row);
    }

}
