/*
 * A scatter view of a spring model that maps each point's values to pixels within the zoom range
 * and caches those pixels. The constructor loads settings, copies the range bounds and starts a
 * daemon thread that runs a repainting interval timer. It also registers resize, layout, model,
 * settings and hover listeners: resize and layout changes clear the point cache, and settings
 * changes reload the display flags. addNotify and removeNotify restart and interrupt the repaint
 * thread as the view enters and leaves a window. The UI is installed last.
 */
package com.daltevex.application.info.scope.v3.spring;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.probe.ChangeListener;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.application.info.scope.v3.permutation.Permutation;
import com.daltevex.application.info.scope.v3.zoom.LayoutListener;
import com.daltevex.application.info.scope.v3.zoom.RangeView;
import com.daltevex.color.ColorModel;
import com.daltevex.color.RGBColorModel;
import com.daltevex.settings.core.SettingsListener;
import com.daltevex.settings.model.SettingsModel;
import com.daltevex.timer.IntervalTimer;
import com.daltevex.util.rendering.RenderingPreferences;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ComponentAdapter;

import javax.swing.UIManager;

public class SpringView extends AbstractSpringView {
    @Override
    public int getPointX(int index) {
        return pointCache.getPoint(index).x;
    }

    @Override
    public int getPointY(int index) {
        return pointCache.getPoint(index).y;
    }

    @Override
    public SpringModel getModel() {
        return model;
    }

    @Override
    public SelectionModel getSelection() {
        return selectionModel;
    }

    @Override
    public ColorMap getColorMap() {
        return colorMap;
    }

    @Override
    public ColumnModel getVisibilityModel() {
        return visibilityModel;
    }

    @Override
    public Permutation getTooltips() {
        return tooltips;
    }

    @Override
    public Selection getHoverModel() {
        return hoverModel;
    }

    @Override
    public Color getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public boolean isLabelsDisplayed() {
        return labelsDisplayed;
    }

    @Override
    public boolean isPointsDisplayed() {
        return pointsDisplayed;
    }

    @Override
    public boolean isDragging() {
        return dragging;
    }

    @Override
    public RangeView getRange() {
        return range;
    }

    @Override
    public double getMinX() {
        return minX;
    }

    @Override
    public double getMaxX() {
        return maxX;
    }

    @Override
    public double getMinY() {
        return minY;
    }

    @Override
    public double getMaxY() {
        return maxY;
    }

    @Override
    public RenderingPreferences getRenderingPreferences() {
        return renderingPreferences;
    }

    @Override
    public Font getFont() {
        // Null when the look and feel has no Tree.font, since this override replaces the
        // component's own font.
        return font;
    }

    @Override
    public Point getPointAt(int index) {
        return pointCache.getPoint(index);
    }

    @Override
    public double getNearestDistance(int index) {
        return pointCache.getDistance(index);
    }

    public SpringView(final SpringModel model, RangeView rangeModel, ColorMap colorMap, SelectionModel selectionModel,
                      ColumnModel visibilityModel, Permutation tooltips, Selection hoverModel,
                      SettingsModel settingsModel, RenderingPreferences renderingPreferences) {
        // Field initializers, including the point cache and the listeners, run right after super()
        // and before these assignments; their constructors just keep the view reference.
        super();
        this.model = model;
        this.range = rangeModel;
        this.selectionModel = selectionModel;
        this.colorMap = colorMap;
        this.visibilityModel = visibilityModel;
        this.tooltips = tooltips;
        this.hoverModel = hoverModel;
        this.settings = settingsModel;
        this.renderingPreferences = renderingPreferences;


        // The view font is the tree font resized to 10 points.
        Font defaultFont = UIManager.getFont("Tree.font");
        if (defaultFont != null) {
            this.font = defaultFont.deriveFont(10.0f);
        }

        // Must follow the field assignments, because lookupSetting reads this.settings and not the
        // parameter.
        loadSettings(settingsModel);
        settingsModel.addListener(settingsListener);

        updateBounds();

        // The timer ticks with an interval of 50 and a listener that repaints. The thread is a
        // daemon, so it cannot keep the JVM alive.
        timer = new IntervalTimer(50, new SpringTimerListener(this));

        animationThread = new Thread(timer);
        animationThread.setDaemon(true);
        animationThread.start();

        addComponentListener(resizeListener);
        rangeModel.addListener(layoutListener);
        model.addListener(modelListener);

        if(hoverModel != null) {
            hoverModel.addListener(selectionListener);
        }

        // The UI is installed only after all fields and listeners are set.
        updateUI();
    }

    /**
     * Starts the repaint thread again when the view is shown after removeNotify stopped it.
     */
    @Override
    public void addNotify() {
        super.addNotify();
        // On first showing, the constructor's thread still exists, so nothing starts here.
        if (animationThread == null) {
            animationThread = new Thread(timer);
            animationThread.setDaemon(true);
            animationThread.start();
        }
    }

    /**
     * Stops the repaint thread when the view leaves its window, so a discarded view leaves none
     * running.
     */
    @Override
    public void removeNotify() {
        super.removeNotify();
        // Nulling the field is what lets addNotify create a fresh thread.
        animationThread.interrupt();
        animationThread = null;
    }

    @Override
    protected int valueToPixelY(double value) {
        int offsetX = 21;
        int offsetY = 21;
        // Maps a y value to a vertical pixel with a 21px margin and y
        // growing upward. On a 242px high view with y in [0,10], the ratio is 20, so 5 maps to
        // 242-100-21 = 121.
        double yRatio = (getHeight() - offsetX - offsetY) / (maxY - minY);
        return getHeight() - (int)((value - minY) * yRatio)- offsetY;
    }

    @Override
    protected int valueToPixelX(double value) {
        int offsetX = 21;
        int offsetY = 21;
        // The same mapping as valueToPixelY without the flip: on a 242px wide view with x in
        // [0,10], the ratio is 20, so 5 maps to 100+21 = 121. Equal bounds make the double
        // division infinite or NaN rather than throwing.
        double xRatio = (getWidth() - offsetX - offsetY) / (maxX - minX);
        return (int)((value - minX) * xRatio) + offsetX;
    }

    @Override
    public void setHover(int index) {
        // Without a hover model the call is ignored.
        if(hoverModel != null) {
            hoverModel.setSelection(this, index);
        }
    }

    /**
     * Update the bounds on each axis.
     */
    protected void updateBounds() {
        // Copies the bounds from the range model, whereas setRange takes explicit bounds for each
        // layout step.
        minX = range.getXMin();
        maxX = range.getXMax();
        minY = range.getYMin();
        maxY = range.getYMax();
    }

    protected void setRange(double minX, double maxX, double minY,
                            double maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    private RangeView range;
    private double minX;
    private double maxX;
    private double minY;
    private double maxY;

    /**
     * Package-private so the listeners can clear it. It reads model and visibilityModel, which the
     * constructor sets before any point is requested.
     */
    SpringPointCache pointCache = new SpringPointCache(this);

    private IntervalTimer timer = null;
    private Thread animationThread;
    private boolean dragging = true;
    private Font font;
    private boolean labelsDisplayed;
    private boolean pointsDisplayed;
    private Color backgroundColor;
    SpringModel model;

    ColumnModel visibilityModel;
    SettingsModel settings;

    private RenderingPreferences renderingPreferences;

    private SelectionModel selectionModel;
    private Selection hoverModel;
    private ColorMap colorMap;
    private Permutation tooltips;
    ChangeListener selectionListener = new SpringSelectionListener(this);

    private SpringModelListener modelListener = new SpringModelRepaintListener(this);
    private ComponentAdapter resizeListener = new SpringResizeListener(this);
    private SettingsListener settingsListener = new SpringSettingsListener(this);
    private LayoutListener layoutListener = new SpringLayoutListener(this);

    void loadSettings(SettingsModel settingsModel) {
        // The casts require stored values of type Boolean and ColorModel. The background defaults
        // to an RGB color model built from 0, 37, 74.
        labelsDisplayed = (Boolean) lookupSetting("displayLabels", Boolean.TRUE);
        pointsDisplayed = (Boolean) lookupSetting("displayPoints", Boolean.FALSE);

        // Other general settings
        backgroundColor = ((ColorModel) lookupSetting("backgroundColor", new RGBColorModel(0, 37, 74))).getColor();
    }

    private Object lookupSetting(String key, Object defaultValue) {
        final String classSettingKey = "com.daltevex.GenericOScope" + "." + "spring." + "AlternateSpringView" + "." + key;
        // The plain key wins over the class-qualified one: first displayLabels, then
        // com.daltevex.GenericOScope.spring.AlternateSpringView.displayLabels, then the default.
        return settings.contains(key) ?
                settings.get(key) : settings.contains(classSettingKey) ?
                settings.get(classSettingKey) : defaultValue;
    }
}
