/*
 * Draws a two-thumb range slider whose track also serves as a density plot. Each row of the
 * model's secondary numeric column is mapped to a pixel row by valueToY and counted in one of four
 * CountHistogram layers (filtered, visible, custom-painted, selected). Those counts become shaded
 * lines of a band image, and custom-colored, selected and hovered rows are drawn over it as lines
 * at paint time. createLayers builds the layers, gradients and band image, then fills the counts
 * with rebuildLayers before rebuildRows shades the image from them; refreshRow, assignRowToLayer
 * and updateRow handle single rows. layoutTracks places the thumbs from the model range and the
 * current size, and layoutRange derives the range rectangle from them. With a row color map, two
 * daemon threads run periodic tasks that share the dirtyRows set and the pending flags, while
 * rebuildRows, updateRow, rebuildLayers, refreshRow and createLayers synchronize on the view.
 */
package com.daltevex.application.info.scope.v3.slider;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.permutation.Permutation;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.application.info.scope.v3.slider.plaf.BasicSliderViewUI;
import com.daltevex.application.info.scope.v3.slider.plaf.SliderViewUI;
import com.daltevex.application.info.scope.v3.slider.plaf.SynthSliderViewUI;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.color.ColorGradient;
import com.daltevex.color.ColorModel;
import com.daltevex.color.LinearColorGradient;
import com.daltevex.color.RGBColorModel;
import com.daltevex.data.column.numeric.NumericColumn;
import com.daltevex.data.column.numeric.NumericColumns;
import com.daltevex.data.type.TypedValue;
import com.daltevex.image.BandImage;
import com.daltevex.image.DefaultBandImage;
import com.daltevex.settings.core.Settings;
import com.daltevex.scheduling.PeriodicTask;
import com.daltevex.scheduling.Task;
import com.daltevex.slider.SliderComponent;
import com.daltevex.ui.ColorUtils;
import com.daltevex.laf.LookAndFeelUtils;
import com.daltevex.swing.SwingHelper;
import com.daltevex.util.rendering.RenderingPreferences;
import com.daltevex.util.graphics.BorderPainter;
import com.daltevex.util.swing.PopupLabel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JLayeredPane;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.UIManager;

/**
 * Range slider view that paints the values of the rows as lines and density bands.
 */
public final class SliderView extends SliderComponent {

  /**
   * Slider model for the slider
   */
  private DataRangeModel model;

  /**
   * Bounds of the second thumb
   */
  private Rectangle secondThumbBounds = new Rectangle();

  /**
   * Bounds of the first thumb
   */
  private Rectangle firstThumbBounds = new Rectangle();

  /**
   * Bounds of the range between both thumbs
   */
  Rectangle rangeBounds = new Rectangle();

  /**
   * Pending bounds
   */
  Rectangle pendingBounds = null;

  /**
   * Background color
   */
  private ColorModel backgroundColorModel;

  /**
   * Arrow color
   */
  private Color arrowColor;

  /**
   * Range color
   */
  private ColorModel rangeColorModel;

  /**
   * Color of the visible range
   */
  private Color visibleColor;

  /**
   * Label showing the maximum
   */
  PopupLabel maxLabel;

  /**
   * Label showing the minimum
   */
  PopupLabel minLabel;

  /**
   * Label showing the upper value
   */
  PopupLabel upperLabel;

  /**
   * Label showing the lower value
   */
  PopupLabel lowerLabel;

  /**
   * Cursor label
   */
  PopupLabel cursorLabel;

  /**
   * Thread for updating rows
   */
  private Thread updateThread;

  /**
   * True if rows need some update
   */
  boolean rebuildPending = false;

  /**
   * True if painting is pending
   */
  boolean repaintPending = false;

  /**
   * The color assignment model
   */
  private final ColorMap rowColors;

  /**
   * Sorted row indices
   */
  private final Permutation sortedRows;

  /**
   * The visibility model
   */
  private final ColumnModel visibility;

  /**
   * The selection model
   */
  private final SelectionModel selection;

  /**
   * Row indices that have changed for updating
   */
  Set dirtyRows;

  /**
   * The hover model
   */
  private final Selection hoverModel;

  /**
   * The formatter for formatting values
   */
  private Format formatter;

  /**
   * The color settings
   */
  private final Settings settings;

  /**
   * Number of rows currently painted
   */
  private int paintedCount = 0;

  /**
   * True if the entire image is dirty
   */
  private boolean imageDirty = false;

  /**
   * Layer each row is currently counted in
   */
  private CountHistogram[] layers;

  /**
   * Layer of the visible rows
   */
  private CountHistogram visibleLayer;

  /**
   * Layer of the filtered rows
   */
  private CountHistogram filteredLayer;

  /**
   * Layer of the selected rows
   */
  private CountHistogram selectedLayer;

  /**
   * Layer of the rows with a custom color
   */
  private CountHistogram paintedLayer;

  /**
   * Gradient for the visible rows
   */
  private ColorGradient visibleGradient;

  /**
   * Gradient for the filtered rows
   */
  private ColorGradient filteredGradient;

  /**
   * Image of the row density bands
   */
  BandImage bandImage;

  /**
   * For updating rows
   */
  Task updateTask = null;

  /**
   * Periodic task flushing pending updates
   */
  Task dataTask = null;

  /**
   * Thread running the data task
   */
  private Thread dataThread;

  /**
   * Compared only with SwingConstants.VERTICAL by every layout and painting branch, so any other
   * value gets the horizontal layout.
   */
  private int orientation;

  /**
   * When set, paintBands draws a gray line across the view at the y of maxValue, provided the
   * model has a secondary column.
   */
  private boolean showMidLine = false;

  /**
   * When set, paintBands draws a gray line across the view at the y of minValue, provided the
   * model has a secondary column.
   */
  private boolean showBaseLine = false;

  /**
   * Largest value of the secondary column, read once in the constructor; it stays 0 if the model
   * had no secondary column then, and nothing in this class updates it later.
   */
  private double maxValue;

  /**
   * Smallest value of the secondary column, read once in the constructor under the same rules as
   * maxValue.
   */
  private double minValue;

  /**
   * Single-shot timer that fires ViewRepaintActionListener 400 ms after it is started; coalescing
   * merges events that queue up into one.
   */
  Timer dragTimer;

  /**
   * Delayed refresh after hovering
   */
  Timer hoverTimer;

  /**
   * Supplies the hints set on the graphics at the start of paintBands and handed to every popup
   * label this view creates.
   */
  private final RenderingPreferences renderingHints;

  /**
   * Three-pixel stroke for the hovered row, so its line covers the two-pixel selected-row lines
   * beneath it.
   */
  private static final BasicStroke thickStroke = new BasicStroke(3.0f);
  /**
   * Two-pixel stroke for selected rows, which are drawn after the one-pixel custom-colored rows
   * and so sit on top of them.
   */
  private static final BasicStroke thinStroke = new BasicStroke(2.0f);

  /**
   * When non-null, repaint() repaints this component in place of the view.
   */
  private Component owner;

  /**
   * Constructor
   *
   * @param owner the component to repaint instead of this view, may be null
   * @param model the range slider model
   * @param orientation the orientation
   * @param rowColors the row color model
   * @param selection the selection model
   * @param visibility the visibility model
   * @param sortedRows sorted row indices
   * @param hoverModel the hover model
   * @param formatter the formatter
   * @param settings the color settings
   * @param renderingHints the rendering hints
   */
  public SliderView(Component owner,
                    DataRangeModel model,
                    int orientation,
                    ColorMap rowColors,
                    SelectionModel selection,
                    ColumnModel visibility,
                    Permutation sortedRows,
                    Selection hoverModel,
                    Format formatter,
                    Settings settings,
                    RenderingPreferences renderingHints) {

    this.owner = owner;
    this.model = model;
    this.orientation = orientation;
    this.rowColors = rowColors;
    this.sortedRows = sortedRows;
    this.visibility = visibility;
    this.selection = selection;
    this.hoverModel = hoverModel;
    this.formatter = formatter;
    this.renderingHints = renderingHints;

    // Besides holding changed rows, this set is the lock rebuildRows takes while already holding
    // the view's own lock.
    this.dirtyRows = new HashSet();

    setOpaque(true);
    setDoubleBuffered(false);

    // A null formatter falls back to NumberFormat for the default locale.
    if (formatter == null) {
      this.formatter = NumberFormat.getInstance();
    }

    this.settings = settings;

    // Both timers fire once, 400 ms after being started, and coalesce, so several events queued
    // together produce a single action.
    this.dragTimer = new Timer(400, new ViewRepaintActionListener(this));
    this.dragTimer.setRepeats(false);
    this.dragTimer.setCoalesce(true);

    this.hoverTimer = new Timer(400, new RefreshActionListener(this));
    this.hoverTimer.setRepeats(false);
    this.hoverTimer.setCoalesce(true);

    hoverModel.addListener(new PopupHideListener(this));

    if (model.getSecondaryDataSet() != null) {
      this.maxValue = NumericColumns.getMaximum(model.getSecondaryDataSet());
      this.minValue = NumericColumns.getMinimum(model.getSecondaryDataSet());
    }
    
    // Colors must be loaded before any paint, since the painting methods use backgroundColorModel
    // and rangeColorModel without null checks.
    loadColors(settings);
    settings.addListener(new ModelChangeListener(this, settings));

    // Thumb bounds first, then the range rectangle that layoutRange computes from them.
    layoutTracks();
    layoutRange();
    // The background tasks exist only with a row color map: one with period 300 runs
    // RedrawActionListener, one with period 20 flushes pending model updates, and both threads are
    // daemons so they do not keep the JVM alive.
    if (rowColors != null) {
      updateTask = new PeriodicTask(300, new RedrawActionListener(this));
      updateThread = new Thread(updateTask);
      updateThread.setDaemon(true);
      updateThread.start();

      dataTask = new PeriodicTask(20,
                                  new PendingUpdateFlusher(this, model));
      dataThread = new Thread(dataTask);
      dataThread.setDaemon(true);
      dataThread.start();
    }

    // These handlers share the selection and hover models that paintBands reads on every paint.
    addMouseListener(new SelectionMouseListener(this, selection, hoverModel));
    addMouseMotionListener(new SelectionMotionListener(this, selection, hoverModel));

    model.addListener(new ChangeRepaintListener(this));
    addComponentListener(new ResizeListener(this));
    if (rowColors != null) {
      rowColors.addListener(new ColorChangeListener(this));
    }
    hoverModel.addListener(new RepaintListener(this));
    // The UI delegate is installed last, once every field has been set.
    updateUI();
  }

  /**
   * Installs the given delegate through the superclass's setUI; updateUI decides which delegate
   * that is.
   */
  public void applyUI(SliderViewUI ui) {
    super.setUI(ui);
  }

  /**
   * A delegate registered in UIManager under this view's UI class ID takes precedence; otherwise a
   * Synth look and feel gets SynthSliderViewUI and any other gets BasicSliderViewUI.
   */
  public void updateUI() {
    if (UIManager.get(getUIClassID()) != null) {
      applyUI((SliderViewUI) UIManager.getUI(this));
    } else if (LookAndFeelUtils.isSynthLookAndFeel()) {
      applyUI(new SynthSliderViewUI());
    } else {
      applyUI(new BasicSliderViewUI());
    }
  }

  /**
   * Key that updateUI looks up in UIManager.
   */
  public String getUIClassID() {
    return "SliderViewUI";
  }

  /**
   * Get the range slider model
   *
   * @return range slider model
   */
  public DataRangeModel getModel() {
    return model;
  }

  /**
   * Printing passes true so paintBands rebuilds the layers at the full printed width and height
   * and draws the image unscaled; this also replaces the band image used on screen.
   */
  protected void printComponent(Graphics g) {
    super.printComponent(g);
    paintBands(g, true);
  }

  /**
   * Screen painting reuses the existing band image and stretches it to the view's size.
   */
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    paintBands(g, false);
  }

  /**
   * Paints in order, each over the previous: the band image, one-pixel lines for visible
   * unselected rows with a custom color, two-pixel lines for selected rows, the optional gray
   * guide lines, the three-pixel hovered-row line in its highlight color, and last both thumbs.
   * Layout is redone first because the thumb bounds and valueToY depend on the current size and
   * model range.
   */
  protected void paintBands(Graphics g, boolean bePrinting) {
    Graphics2D graphics = (Graphics2D) g;
    graphics.setRenderingHints(renderingHints.getRenderingHints());
    
    layoutTracks();
    layoutRange();

    // On screen the one-pixel-wide image from resizeImage is stretched across the view; that works
    // because rebuildRows and updateRow always fill a pixel row of the image from the first column
    // to the last with one value.
    if (bePrinting) {
      createLayers(getWidth(), getHeight());
      g.drawImage(bandImage.getImage(), 0, 0, this);
    } else {
      if (bandImage != null) {
        g.drawImage(bandImage.getImage(), 0, 0, getWidth(), getHeight(), this);
      }
    }

    // Antialiasing is saved and switched on for the row lines and arrows, then restored as the
    // final step.
    Object originalAntialiasing = graphics.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
    graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    // Paint custom colored rows and collect the selected ones.
    List selectedRows = new ArrayList(selection.getCount());
    // Walks sortedRows from last to first, so among custom-colored rows on the same y the one
    // earlier in the permutation is drawn later and ends up visible.
    for (int i = sortedRows.size() - 1; i >= 0; i--) {
      int row = sortedRows.getItem(i);
      // Selected rows are only collected here and drawn after the loop with the wider stroke, so
      // they land on top of every custom-colored line; rows with no value or NaN have no y and are
      // skipped.
      if (!selection.isSelected(row)) {
        if (visibility.isRowVisible(row) && rowColors != null && rowColors.isCustom(row)) {
          NumericColumn m = model.getSecondaryDataSet();
          if (m != null && m.hasValue(row) && !Double.isNaN(m.getDouble(row))) {
            g.setColor(rowColors.getColorModel(row).getColor());
            int y = rowToY(row);
            g.drawLine(0, y, getWidth(), y);
          }
        }
      } else if (rowColors != null) {
        NumericColumn m = model.getSecondaryDataSet();
        if (m != null && m.hasValue(row) && !Double.isNaN(m.getDouble(row))) {
          selectedRows.add(row);
        }
      }
    }

    // The stroke is swapped only for the selected rows and restored right away, so the guide lines
    // and the thumbs use the original stroke.
    Stroke originalStroke = graphics.getStroke();
    graphics.setStroke(thinStroke);
    for (Iterator iterator = selectedRows.iterator(); iterator.hasNext();) {
      int row = (Integer) iterator.next();
      g.setColor(rowColors.getColorModel(row).getColor());
      int y = rowToY(row);
      g.drawLine(0, y, getWidth(), y);
    }
    graphics.setStroke(originalStroke);

    if (model.getSecondaryDataSet() != null) {
      if (showMidLine) {
        g.setColor(new Color(200, 200, 200));
        g.drawLine(0, valueToY(maxValue), getWidth(), valueToY(maxValue));
      }

      if (showBaseLine) {
        g.setColor(new Color(200, 200, 200));
        g.drawLine(0, valueToY(minValue), getWidth(), valueToY(minValue));
      }
    }

    if (model.getSecondaryDataSet() != null) {
      // Paint cursor.
      if (hoverModel != null && hoverModel.isActive() && rowColors != null) {
        // A negative hover index means no row is hovered, so no cursor line is drawn.
        int selectedRow = hoverModel.getIndex();
        if (selectedRow >= 0) {
          NumericColumn m = model.getSecondaryDataSet();
          if (m.hasValue(selectedRow) && !Double.isNaN(m.getDouble(selectedRow))) {
            g.setColor(rowColors.getColorModel(selectedRow).getHighlight().getColor());

            int y = rowToY(selectedRow);

            Stroke originalStroke2 = graphics.getStroke();
            graphics.setStroke(thickStroke);
            g.drawLine(0, y, getWidth(), y);
            graphics.setStroke(originalStroke2);
          }
        }
      }
    }

    // Thumbs are painted last so no row line covers them.
    paintFirstArrow(g);
    paintSecondArrow(g);
    graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, originalAntialiasing);
  }

  /**
   * Fills the whole view with the range color and bevels it: the left edge one shade darker and
   * the right edge one shade brighter, both with factor 0.95.
   */
  public void paintBackground(Graphics g) {
    g.setColor(rangeColorModel.getColor());
    g.fillRect(0, 0, getWidth(), getHeight());
    g.setColor(ColorUtils.darker(rangeColorModel.getColor(), 0.95));
    g.drawLine(0, 0, 0, getHeight() - 1);
    g.setColor(ColorUtils.brighter(rangeColorModel.getColor(), 0.95));
    g.drawLine(getWidth() - 1, 0, getWidth() - 1, getHeight() - 1);
  }

  /**
   * Fills rangeBounds with the visible color and bevels its long sides. In vertical layout the
   * fill starts one pixel right of the left edge and is three pixels narrower, leaving the left
   * column for a brighter line and the right column for a darker one; horizontal layout does the
   * same with the top and bottom rows.
   */
  public void paintRange(Graphics g) {
    if (getOrientation() == SwingConstants.VERTICAL) {
      g.setColor(visibleColor);
      g.fillRect(rangeBounds.x + 1, rangeBounds.y,
          rangeBounds.width - 3, rangeBounds.height);
      g.setColor(ColorUtils.brighter(visibleColor, 0.95));
      g.drawLine(rangeBounds.x, rangeBounds.y, rangeBounds.x,
                 rangeBounds.y + rangeBounds.height - 1);
      g.setColor(ColorUtils.darker(visibleColor, 0.95));
      g.drawLine(rangeBounds.x + rangeBounds.width - 1, rangeBounds.y,
                 rangeBounds.x + rangeBounds.width - 1,
                 rangeBounds.y + rangeBounds.height - 1);
    } else {
      g.setColor(visibleColor);
      g.fillRect(rangeBounds.x, rangeBounds.y + 1,
          rangeBounds.width, rangeBounds.height - 3);
      g.setColor(ColorUtils.brighter(visibleColor, 0.95));
      g.drawLine(rangeBounds.x, rangeBounds.y,
                 rangeBounds.x + rangeBounds.width - 1, rangeBounds.y);
      g.setColor(ColorUtils.darker(visibleColor, 0.95));
      g.drawLine(rangeBounds.x, rangeBounds.y + rangeBounds.height - 1,
                 rangeBounds.x + rangeBounds.width - 1,
                 rangeBounds.y + rangeBounds.height - 1);
    }
  }
  
  // Repaints the owner component if there is one.
  public void repaint() {
    // Every repaint() call made in this class, such as the ones in setShowMidLine and
    // setShowBaseLine, goes through this override.
    if (owner != null) {
      owner.repaint();
    } else {
      super.repaint();
    }
  }

  /**
   * Update all rows
   */
  final synchronized void rebuildRows() {
    // Reshades every pixel row of the band image from the layer counts, then calls
    // bandImage.update(). Each pixel row follows one priority: skipped if any painted or selected
    // row falls on it, else shaded from the visible count, else from the filtered count, and left
    // untouched when it has no counts. The dirty set and counters are cleared because a full
    // rebuild covers every row.
    synchronized (dirtyRows) {
      dirtyRows.clear();
      paintedCount = 0;
      imageDirty = false;
      if (bandImage != null) {
        // The layers keep the height they were made with until the resize makes new ones.
        for (int i = 0; i < visibleLayer.getSize(); i++) {
          if ((paintedLayer.getCountAt(i) > 0) || (selectedLayer.getCountAt(i) > 0)) {
            // Painted or selected rows are drawn as lines instead
          } else if (visibleLayer.getCountAt(i) > 0) {
            // The count is scaled into gradient indexes 1 to size - 1 with integer arithmetic:
            // with a gradient of size 16 and maxCount 8, a count of 4 gives 4 * 14 / 8 + 1 = 8,
            // and a count of 8 gives 15.
            int maxCount = visibleLayer.getMaxCount() - visibleLayer.getTotal();
            bandImage.setLine(0, bandImage.getWidth() - 1, i, visibleLayer.getCountAt(i) * (bandImage.getGradient().getSize() - 2) / maxCount + 1);
          } else if (filteredLayer.getCountAt(i) > 0) {
            // Same scaling, but the index is turned into a color through filteredGradient before
            // it reaches setLine, while the visible branch passes the index itself.
            int maxCount = filteredLayer.getMaxCount() - filteredLayer.getTotal();
            bandImage.setLine(0, bandImage.getWidth() - 1, i,
                        filteredGradient.getRGB(
                            filteredLayer.getCountAt(i) * (filteredGradient.getSize() - 2) / maxCount + 1));
          }
        }

        bandImage.update();
      }
    }
  }

  /**
   * Redraws only the pixel row of one data row. Rows without a defined numeric value, and rows
   * that map outside the layers' 0 to size - 1, are skipped. The priority between layers matches
   * rebuildRows.
   */
  synchronized void updateRow(int row) {
    // Applies the shading arithmetic of rebuildRows to the single pixel row y = rowToY(row), so
    // rows that share a y share one result. Unlike rebuildRows it does not call
    // bandImage.update().
    if (bandImage != null) {
      NumericColumn m = model.getSecondaryDataSet();
      if (m != null) {
        if (m.hasValue(row) && !Double.isNaN(m.getDouble(row))) {
          int y = rowToY(row);
          // The bound comes from the layer size because getCountAt is indexed by the layers' pixel
          // rows.
          if (y >= 0 && y < visibleLayer.getSize()) {
            int maxCount;
             if ((paintedLayer.getCountAt(y) > 0) || (selectedLayer.getCountAt(y) > 0)) {
              // Painted or selected rows are drawn as lines instead
            } else if (visibleLayer.getCountAt(y) > 0) {
              maxCount = visibleLayer.getMaxCount() - visibleLayer.getTotal();
              bandImage.setLine(0, bandImage.getWidth() - 1, y,
                          visibleLayer.getCountAt(y) * (bandImage.getGradient().getSize() - 2) / maxCount + 1);
            } else if (filteredLayer.getCountAt(y) > 0) {
              maxCount = filteredLayer.getMaxCount() - filteredLayer.getTotal();
              bandImage.setLine(0, bandImage.getWidth() - 1, y,
                          filteredGradient.getRGB(
                              filteredLayer.getCountAt(y) * (filteredGradient.getSize() - 2) / maxCount + 1));
            }
          }
        }
      }
    }
  }

  /**
   * Determine location of the thumbs
   */
  public void layoutTracks() {
    // Places the thumbs from the model range. In vertical layout both are squares with side equal
    // to the width: the first, for the range maximum, sits at y = valueToPixel(rangeMax) and the
    // second, for the range minimum, at width + valueToPixel(rangeMin) + 1. With height 200, width
    // 10, min 0, max 100 and the full range selected, the first thumb is at y 0 and the second at
    // 10 + 179 + 1 = 190, ending at the bottom edge. Horizontal layout mirrors this with the
    // second thumb on the left and the first on the right.
    if (this.getOrientation() == SwingConstants.VERTICAL) {
      if (model.getSpan() > 0) {
        int offsetTop = 0;

        int trackBreadth = this.getWidth();
        secondThumbBounds.setBounds(0,
            trackBreadth + valueToPixel(model.getRangeMin()) + 1,
            this.getWidth(), trackBreadth);
        firstThumbBounds.setBounds(0,
            offsetTop + valueToPixel(model.getRangeMax()), this.getWidth(),
            trackBreadth);
      } else {
        // Without a positive span the thumbs are pinned to the two ends of the track whatever the
        // range values are.
        int offsetTop = 0;
        int offsetBottom = 0;

        int trackBreadth = this.getWidth();
        secondThumbBounds.setBounds(0,
            getHeight() - trackBreadth - offsetTop + 1,
            this.getWidth(), trackBreadth);
        firstThumbBounds.setBounds(0,
            offsetTop, this.getWidth(),
            trackBreadth);
      }
    } else {
      if (model.getSpan() > 0) {
        int pad = 0;
        int trackBreadth = this.getHeight();
        secondThumbBounds.setBounds(
            valueToPixel(model.getRangeMin()),
            pad, trackBreadth, this.getHeight());
        firstThumbBounds.setBounds(
            trackBreadth + valueToPixel(model.getRangeMax()) +
            1,
            pad, trackBreadth, this.getHeight());
      } else {
        int pad = 0;
        int trackBreadth = this.getHeight();
        secondThumbBounds.setBounds(0,
            pad, trackBreadth, this.getHeight());
        firstThumbBounds.setBounds(
            getWidth() - trackBreadth + 1,
            pad, trackBreadth, this.getHeight());
      }
    }
  }

  /**
   * Creates each of the four popup labels on first use on the popup layer of the enclosing layered
   * pane, then positions and shows all four. The initial texts are raw model values;
   * positionLabels replaces them at once with values mapped back through the model's transform
   * when there is one.
   */
  final void showLabels() {
    JLayeredPane layeredPane = SwingHelper.getLayeredPane(this);

    if (maxLabel == null) {
      maxLabel = new PopupLabel(
          formatter.format(new Double(model.getMax())), renderingHints);

      layeredPane.add(maxLabel, JLayeredPane.POPUP_LAYER, 0);
    }

    if (minLabel == null) {
      minLabel = new PopupLabel(
          formatter.format(new Double(model.getMin())), renderingHints);

      layeredPane.add(minLabel, JLayeredPane.POPUP_LAYER, 0);
    }

    if (upperLabel == null) {
      upperLabel = new PopupLabel(formatter.format(new Double(model.getRangeMax())), renderingHints);
      layeredPane.add(upperLabel, JLayeredPane.POPUP_LAYER, 0);
    }

    if (lowerLabel == null) {
      lowerLabel = new PopupLabel(formatter.format(new Double(model.getRangeMin())), renderingHints);
      layeredPane.add(lowerLabel, JLayeredPane.POPUP_LAYER, 0);
    }

    positionLabels();

    maxLabel.setVisible(true);
    minLabel.setVisible(true);
    upperLabel.setVisible(true);
    lowerLabel.setVisible(true);
  }

  /**
   * Places each existing label just right of the view: max at the view's top, min with its bottom
   * at the view's bottom, upper at the first thumb's top, lower with its bottom at the second
   * thumb's bottom. Positions are computed on screen and converted into the label's parent. Does
   * nothing while the view is not showing, because getLocationOnScreen requires a showing
   * component.
   */
  final void positionLabels() {
    if (isShowing()) {
      Point p = getLocationOnScreen();

      if (maxLabel != null) {
        double value = model.getTransform() == null ? model.getMax() : model.getTransform().inverse(model.getMax());
        String text = formatter.format(value);
        maxLabel.setText(text);
        Point p2 = SwingHelper.convertPointFromScreen(maxLabel.getParent(), p.x + getWidth(), p.y);
        maxLabel.setLocation(p2);
        maxLabel.setSize(maxLabel.getPreferredSize());
      }

      if (minLabel != null) {
        double value = model.getTransform() == null ? model.getMin() : model.getTransform().inverse(model.getMin());
        String text = formatter.format(value);
        minLabel.setText(text);
        Dimension d = minLabel.getPreferredSize();

        Point p2 = SwingHelper.convertPointFromScreen(minLabel.getParent(), p.x + getWidth(), p.y + getHeight() - d.height);
        minLabel.setLocation(p2);
        minLabel.setSize(d);
      }

      if (upperLabel != null) {
        double value = model.getTransform() == null ? model.getRangeMax() : model.getTransform().inverse(model.getRangeMax());
        String text = formatter.format(value);
        upperLabel.setText(text);
        Dimension d = upperLabel.getPreferredSize();

        Point p2 = SwingHelper.convertPointFromScreen(upperLabel.getParent(), p.x + getWidth(), p.y + firstThumbBounds.y);
        upperLabel.setLocation(p2);
        upperLabel.setSize(d);
      }

      if (lowerLabel != null) {
        double value = model.getTransform() == null ? model.getRangeMin() : model.getTransform().inverse(model.getRangeMin());
        String text = formatter.format(value);
        lowerLabel.setText(text);
        Dimension d = lowerLabel.getPreferredSize();

        Point p2 = SwingHelper.convertPointFromScreen(lowerLabel.getParent(), p.x + getWidth(), p.y + secondThumbBounds.y +
            secondThumbBounds.height - d.height);
        lowerLabel.setLocation(p2);
        lowerLabel.setSize(d);
      }
    }
  }

  /**
   * Shows the cursor label while the view is showing and the hover model is enabled and active,
   * creating it on the popup layer the first time; otherwise an existing label is hidden.
   * layoutCursorLabel rechecks the same conditions before filling in text and position.
   */
  final void updateCursorLabel() {
    if (formatter != null &&
        isShowing() && hoverModel.isEnabled() && hoverModel.isActive()) {

      if (cursorLabel == null) {
        cursorLabel = new PopupLabel("", renderingHints);
        SwingHelper.getLayeredPane(this).add(cursorLabel, JLayeredPane.POPUP_LAYER, 0);
      }

      layoutCursorLabel();

      cursorLabel.setVisible(true);
    } else if (cursorLabel != null) {
      cursorLabel.setVisible(false);
    }
  }

  private void layoutCursorLabel() {
    if (cursorLabel != null && formatter != null && isShowing() && hoverModel.isEnabled() && hoverModel.isActive()) {
      int selectedRow = hoverModel.getIndex();

      // The text comes from the model's primary data set at the hovered index, while the position
      // comes from the secondary column through rowToY.
      Object value = model.getDataSet().getValue(selectedRow);

      // Format value.
      String text;
      // The outer test already requires a formatter, so this branch is reached only for a null
      // value and leaves the label text null.
      if (formatter == null || value == null) {
        if (value == null) {
          text = null;
        } else if (value instanceof Number) {
          text = NumberFormat.getInstance().format(value);
        } else {
          text = value.toString();
        }
      } else {
        // A typed value whose inner value is null is shown through toString instead of going to
        // the formatter.
        if (value instanceof TypedValue) {
          if (((TypedValue) value).getValue() != null) {
            text = formatter.format(value);
          } else {
            text = value.toString();
          }
        } else {
          text = formatter.format(value);
        }
      }
      cursorLabel.setText(text);
      
      if (rowColors != null) {
        cursorLabel.setForeground(rowColors.getColor(selectedRow).brighter());
      }
      cursorLabel.setBackground(rangeColorModel.getColor());
      cursorLabel.setSize(cursorLabel.getPreferredSize());

      Point p = getLocationOnScreen();

      int y = rowToY(hoverModel.getIndex());
      // Puts the label on the side of the row line with more room: below the middle it goes 8
      // pixels above the line, otherwise 8 pixels below. With height 200 and a label 16 high, a
      // row at y 150 puts the label at y 126, and a row at y 40 puts it at y 48.
      if (y > getHeight() /2) {
        y -= 8 + cursorLabel.getPreferredSize().height;
      } else {
        y += 8;
      }
      Point p2 = SwingHelper.convertPointFromScreen(cursorLabel.getParent(), p.x + getWidth() / 2, p.y + y);
      cursorLabel.setLocation(p2);
    }
  }

  private int rowToY(int i) {
    return valueToY(model.getSecondaryDataSet().getDouble(i));
  }

  /**
   * Maps a value to a y so that larger values sit higher: the model minimum lands at height -
   * width - 2, and each unit rises by (height - 2 * thumb height - 3) / (max - min) pixels,
   * truncated to an int. With height 200, width and thumb height 10, min 0 and max 100 the step is
   * 1.77, so 0 maps to 188, 50 to 100 and 100 to 11, all between the two thumbs.
   */
  private int valueToY(double value) {
    return getHeight() - getWidth() - 2 - (int) ((value - model.getMin()) * ((getHeight() - 2 * firstThumbBounds.height - 3) / (model.getMax() - model.getMin())));
  }

  /**
   * Draws the second thumb's box in the background color and a chevron pointing toward the range:
   * up in vertical layout, where this thumb is at the bottom, and right in horizontal layout,
   * where it is on the left. Each stroke of the chevron is two one-pixel lines offset by one
   * pixel.
   */
  private void paintSecondArrow(Graphics g) {
    if (this.getOrientation() == SwingConstants.VERTICAL) {
      BorderPainter.paintBorder(
          secondThumbBounds.x, secondThumbBounds.y,
          secondThumbBounds.width, secondThumbBounds.height, true, g, backgroundColorModel.getColor());
      g.setColor(arrowColor);

      g.drawLine(secondThumbBounds.x + 2,
                 secondThumbBounds.y + secondThumbBounds.height -
                 4,
                 secondThumbBounds.x +
                 secondThumbBounds.width / 2,
                 secondThumbBounds.y + 4);

      g.drawLine(secondThumbBounds.x + 2,
                 secondThumbBounds.y + secondThumbBounds.height -
                 5,
                 secondThumbBounds.x +
                 secondThumbBounds.width / 2,
                 secondThumbBounds.y + 3);

      g.drawLine(secondThumbBounds.x + secondThumbBounds.width /
                 2, secondThumbBounds.y + 4,
                 secondThumbBounds.x +
                 secondThumbBounds.width - 3,
                 secondThumbBounds.y +
                 secondThumbBounds.height - 4);
      g.drawLine(secondThumbBounds.x + secondThumbBounds.width /
                 2, secondThumbBounds.y + 3,
                 secondThumbBounds.x +
                 secondThumbBounds.width - 3,
                 secondThumbBounds.y +
                 secondThumbBounds.height - 5);
    } else {
      BorderPainter.paintBorder(
          secondThumbBounds.x, secondThumbBounds.y,
          secondThumbBounds.width, secondThumbBounds.height, true, g, backgroundColorModel.getColor());
      g.setColor(arrowColor);

      g.drawLine(secondThumbBounds.x + 3,
                 secondThumbBounds.y + 2,
                 secondThumbBounds.x +
                 secondThumbBounds.width - 5,
                 secondThumbBounds.y +
                 secondThumbBounds.height / 2);

      g.drawLine(secondThumbBounds.x +
                 secondThumbBounds.width - 5,
                 secondThumbBounds.y +
                 secondThumbBounds.height / 2,
                 secondThumbBounds.x + 3,
                 secondThumbBounds.y +
                 secondThumbBounds.height - 3);


      g.drawLine(secondThumbBounds.x + 4,
                 secondThumbBounds.y + 2,
                 secondThumbBounds.x +
                 secondThumbBounds.width - 4,
                 secondThumbBounds.y +
                 secondThumbBounds.height / 2);
      g.drawLine(secondThumbBounds.x +
                 secondThumbBounds.width - 4,
                 secondThumbBounds.y +
                 secondThumbBounds.height / 2,
                 secondThumbBounds.x + 4,
                 secondThumbBounds.y +
                 secondThumbBounds.height - 3);
    }
  }

  /**
   * Counterpart of paintSecondArrow for the first thumb: the chevron points down in vertical
   * layout, where this thumb is at the top, and left in horizontal layout, where it is on the
   * right. Only the horizontal branch also fills the thumb's inside with the background color
   * after the border.
   */
  private void paintFirstArrow(Graphics g) {
    if (this.getOrientation() == SwingConstants.VERTICAL) {
      BorderPainter.paintBorder(
          firstThumbBounds.x, firstThumbBounds.y,
          firstThumbBounds.width, firstThumbBounds.height, true, g, backgroundColorModel.getColor());

      g.setColor(arrowColor);
      g.drawLine(firstThumbBounds.x + 2,
                 firstThumbBounds.y + 3,
                 firstThumbBounds.x + firstThumbBounds.width / 2,
                 firstThumbBounds.y +
                 firstThumbBounds.height - 5);

      g.drawLine(firstThumbBounds.x + 2,
                 firstThumbBounds.y + 4,
                 firstThumbBounds.x + firstThumbBounds.width / 2,
                 firstThumbBounds.y +
                 firstThumbBounds.height - 4);

      g.drawLine(firstThumbBounds.x +
                 firstThumbBounds.width / 2,
                 firstThumbBounds.y +
                 firstThumbBounds.height - 5,
                 firstThumbBounds.x +
                 firstThumbBounds.width - 3,
                 firstThumbBounds.y + 3);
      g.drawLine(firstThumbBounds.x +
                 firstThumbBounds.width / 2,
                 firstThumbBounds.y +
                 firstThumbBounds.height - 4,
                 firstThumbBounds.x +
                 firstThumbBounds.width - 3,
                 firstThumbBounds.y + 4);
    } else {
      BorderPainter.paintBorder(
          firstThumbBounds.x, firstThumbBounds.y,
          firstThumbBounds.width, firstThumbBounds.height, true, g, backgroundColorModel.getColor());

      g.setColor(backgroundColorModel.getColor());
      g.fillRect(firstThumbBounds.x + 1, firstThumbBounds.y + 1,
                 firstThumbBounds.width - 3, firstThumbBounds.height - 3);

      g.setColor(arrowColor);

      g.drawLine(firstThumbBounds.x + firstThumbBounds.width - 4, firstThumbBounds.y + 2,
                 firstThumbBounds.x + 4, firstThumbBounds.y + firstThumbBounds.height / 2);
      g.drawLine(firstThumbBounds.x + 4, firstThumbBounds.y + firstThumbBounds.height / 2,
                 firstThumbBounds.x + firstThumbBounds.width - 4, firstThumbBounds.y + firstThumbBounds.height - 3);


      g.drawLine(firstThumbBounds.x + firstThumbBounds.width - 5, firstThumbBounds.y + 2,
                 firstThumbBounds.x + 3, firstThumbBounds.y + firstThumbBounds.height / 2);
      g.drawLine(firstThumbBounds.x + 3, firstThumbBounds.y + firstThumbBounds.height / 2,
                 firstThumbBounds.x + firstThumbBounds.width - 5, firstThumbBounds.y + firstThumbBounds.height - 3);
    }
  }

  /**
   * Leaves room for two square thumbs along the track: 11 across and 22 along, with the two
   * swapped for horizontal layout.
   */
  public Dimension getMinimumSize() {
    if (getOrientation() == SwingConstants.VERTICAL) {
      return new Dimension(11, 22);
    } else {
      return new Dimension(22, 11);
    }
  }

  /**
   * Derives the span between the thumbs from their bounds, so layoutTracks has to run first.
   * Vertical: from the first thumb's bottom edge to the second thumb's top edge, so thumbs 10 high
   * at y 0 and y 190 give a range starting at y 10 and 180 high. Horizontal: from the second
   * thumb's right edge to the first thumb's left edge.
   */
  public void layoutRange() {
    if (getOrientation() == SwingConstants.VERTICAL) {
      rangeBounds.setBounds(
          firstThumbBounds.x,
          firstThumbBounds.y + firstThumbBounds.height,
          secondThumbBounds.x + secondThumbBounds.width,
          secondThumbBounds.y -
          firstThumbBounds.y - firstThumbBounds.height);
    } else {
      rangeBounds.setBounds(
          secondThumbBounds.x + secondThumbBounds.width,
          secondThumbBounds.y,
          firstThumbBounds.x - secondThumbBounds.x -
          secondThumbBounds.width,
          firstThumbBounds.y + firstThumbBounds.height);
    }
  }

  /**
   * Offset of a value along the track, whose length excludes two thumb breadths and one pixel.
   * Vertical is flipped so the maximum gives 0 and the minimum gives the full length; horizontal
   * grows from 0 at the minimum. With width 200, height 10, min 0 and max 100, the length is 179
   * and a value of 40 gives 71.6, rounded to 72.
   */
  public int valueToPixel(double value) {
    if (getOrientation() == SwingConstants.VERTICAL) {
      double length = getHeight() - 2 * getWidth() - 1;
      double range = model.getMax() - model.getMin();
      double position = length * (range - (value - model.getMin())) / range;
      return (int) Math.round(position);
    } else {
      double length = getWidth() - 2 * getHeight() - 1;
      double range = model.getMax() - model.getMin();
      double position = length * (value - model.getMin()) / range;
      return (int) Math.round(position);
    }
  }

  // Recomputes the layer counts of all rows
  private synchronized void rebuildLayers() {
    // Rebuilds the layer assignment from empty: counts are reset and every row's layer cleared,
    // then three passes with non-overlapping conditions assign each row. Hidden rows go to
    // filtered, visible unselected rows go to painted when they have a custom color and to visible
    // otherwise, and visible selected rows go to selected. Nothing is assigned when there is no
    // secondary column.
    visibleLayer.reset();
    selectedLayer.reset();
    filteredLayer.reset();
    paintedLayer.reset();

    for (int i = 0; i < model.getDataSize(); i++) {
      layers[i] = null;
    }

    // Ensure correct counts for each row.

    final NumericColumn m = model.getSecondaryDataSet();
    if (m != null) {
      // Filtered rows
      for (int i = 0; i < model.getDataSize(); i++) {
        if (!visibility.isRowVisible(i) && m.hasValue(i)) {
          assignRowToLayer(filteredLayer, i);
        }
      }

      // Unselected rows
      for (int i = sortedRows.size() - 1; i >= 0; i--) {
        int row = sortedRows.getItem(i);

        if (visibility.isRowVisible(row) && !selection.isSelected(row)) {
          if (m.hasValue(row)) {
            if (rowColors != null && rowColors.isCustom(row)) {
              assignRowToLayer(paintedLayer, row);
            } else {
              assignRowToLayer(visibleLayer, row);
            }
          }
        }
      }

      // Selected rows
      for (int i = 0; i < model.getDataSize(); i++) {
        if (selection.isSelected(i) && visibility.isRowVisible(i) &&
            m.hasValue(i)) {
          assignRowToLayer(selectedLayer, i);
        }
      }
    }
  }

  // updates a row
  synchronized void refreshRow(int row) {
    // Moves one row into the layer rebuildLayers would choose for it, keeping the counts current
    // without a full rebuild; the move and its no-op cases are in assignRowToLayer.
    if (!visibility.isRowVisible(row)) {
      assignRowToLayer(filteredLayer, row);
    } else if (visibility.isRowVisible(row) && !selection.isSelected(row)) {
      if (rowColors.isCustom(row)) {
        assignRowToLayer(paintedLayer, row);
      } else {
        assignRowToLayer(visibleLayer, row);
      }
    } else if (selection.isSelected(row) && visibility.isRowVisible(row)) {
      assignRowToLayer(selectedLayer, row);
    }
  }

  /**
   * Keeps each counted row in one layer: a row not yet counted adds one at its y in the new layer,
   * a row counted elsewhere has its count moved at its y, and a row already in the target layer is
   * left alone. Rows with no value or NaN are ignored, as is every row before createLayers has
   * made the layers array.
   */
  private void assignRowToLayer(CountHistogram newLayer, int row) {
    NumericColumn m = model.getSecondaryDataSet();

    if (m != null) {
      if (m.hasValue(row) && !Double.isNaN(m.getDouble(row)) && layers != null) {
        // Row was not yet in a layer, just increment the counter
        if (layers[row] == null) {
          newLayer.increment(rowToY(row));
          layers[row] = newLayer;
        } else {
          // Row changed layer, decrement the old layer and increment the new
          // layer
          if (layers[row] != null) {
            if (layers[row] != newLayer) {
              layers[row].moveCount(newLayer, rowToY(row));
              layers[row] = newLayer;
            }
          }

          // Row did not change layer. Do nothing.
        }
      }
    }
  }


  /**
   * Scans all visible rows that have a numeric value and returns the one whose y is closest to the
   * given y, or -1 if none qualifies. On ties the lower row index wins, since only a strictly
   * smaller distance replaces the current best.
   */
  int nearestRow(int x, int y) {
    int offset = Integer.MAX_VALUE;
    int nearestRow = -1;
    for (int i = 0; i < model.getDataSize(); i++) {
      if (visibility.isRowVisible(i)) {
        NumericColumn m = model.getSecondaryDataSet();
        if (m != null && m.hasValue(i) && !Double.isNaN(m.getDouble(i))) {
          int off = Math.abs(y - rowToY(i));

          if (off < offset) {
            offset = off;
            nearestRow = i;
          }
        }
      }
    }

    return nearestRow;
  }


  /**
   * Load colors from color settings
   *
   * @param settings the color settings
   */
  void loadColors(Settings settings) {
    // Reads four colors from the settings keyed by this class, each with a built-in RGB default.
    // Background and range colors are kept as color models, arrow and visible colors as plain
    // colors, and the component background is set to the range color.
    backgroundColorModel = (ColorModel) settings.get(this.getClass(), "backgroundColor",
        new RGBColorModel(120, 150, 190));

    arrowColor = ((ColorModel) settings.get(this.getClass(), "arrowColor",
        new RGBColorModel(255, 255, 0))).getColor();

    rangeColorModel = (ColorModel) settings.get(this.getClass(), "rangeColor",
        new RGBColorModel(0, 37, 74));

    visibleColor = ((ColorModel) settings.get(this.getClass(), "visibleColor",
        new RGBColorModel(0, 37, 74))).getColor();

    setBackground(rangeColorModel.getColor());
  }

  /**
   * Rebuilds the layers and band image at the current height but one pixel wide, since
   * paintComponent stretches the image across the width. Without a row color map, or at zero width
   * or height, the band image is dropped and paintComponent draws none.
   */
  final void resizeImage() {
    if (rowColors != null && getWidth() > 0 && getHeight() > 0) {
      createLayers(1, getHeight());
    } else {
      bandImage = null;
    }
  }

  /**
   * Replaces all four histograms, both gradients, the band image and the per-row layer array,
   * sized by the model's current data size. It then refills the counts with rebuildLayers and
   * shades the image with rebuildRows, in that order because rebuildRows reads the counts.
   * Gradient colors are read from the settings on every call, so a changed setting shows after the
   * next rebuild.
   */
  private synchronized void createLayers(int width, int height) {
    visibleLayer = new CountHistogram(this, "visible", height);
    filteredLayer = new CountHistogram(this, "filtered", height);
    selectedLayer = new CountHistogram(this, "selected", height);
    paintedLayer = new CountHistogram(this, "painted", height);

    visibleGradient = new LinearColorGradient(
        ((ColorModel)settings.get(this.getClass(), "visibleColorStart", new RGBColorModel(0, 100, 176))).getColor(),
        ((ColorModel)settings.get(this.getClass(), "visibleColorEnd", new RGBColorModel(0, 188, 228))).getColor(), 16);

    filteredGradient = new LinearColorGradient(
        ((ColorModel)settings.get(this.getClass(), "filteredColorStart", new RGBColorModel(0, 55, 82))).getColor(),
        ((ColorModel)settings.get(this.getClass(), "filteredColorEnd", new RGBColorModel(0, 75, 112))).getColor(), 3);

    bandImage = new DefaultBandImage(this, visibleGradient, width, height, rangeColorModel);

    layers = new CountHistogram[model.getDataSize()];

    rebuildLayers();
    rebuildRows();
  }

  public ColorModel getRangeColorModel() {
    return rangeColorModel;
  }

  /**
   * Sets whether the mid line is shown.
   *
   * @param showMidLine flag
   */
  public void setShowMidLine(boolean showMidLine) {
    // Repaints only when the flag actually changes.
    if (this.showMidLine != showMidLine) {
      this.showMidLine = showMidLine;
      repaint();
    }
  }

  /**
   * Sets whether the base line is shown.
   *
   * @param showBaseLine flag
   */
  public void setShowBaseLine(boolean showBaseLine) {
    // Same change check as setShowMidLine.
    if (this.showBaseLine != showBaseLine) {
      this.showBaseLine = showBaseLine;
      repaint();
    }
  }

  /**
   * Returns the live rectangle, which layoutTracks rewrites in place on every paint, so changes
   * made through it do not last.
   */
  public Rectangle getFirstThumbBounds() {
    return firstThumbBounds;
  }

  public Rectangle getSecondThumbBounds() {
    return secondThumbBounds;
  }

  public int getOrientation() {
    return orientation;
  }

  /**
   * Live rectangle, rewritten by layoutRange on every paint.
   */
  public Rectangle getRangeBounds() {
    return rangeBounds;
  }

  /**
   * Length left for the range after two thumb breadths; a vertical view 10 wide and 200 high gives
   * 180.
   */
  public int getTrackLength() {
    if (getOrientation() == SwingConstants.VERTICAL)
      return getHeight() - 2 * getWidth();
    else
      return getWidth() - 2 * getHeight();
  }
  
  public Component asComponent() {
    return this;
  }
}
