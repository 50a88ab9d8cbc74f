/*
 * Draws the map through a GeoMapModel renderer, then one dot per record on top of it, plus a label
 * for the hovered record. The constructor wires listeners that repaint, re-render or animate the
 * view when settings, the geo model, the colour map, the zoom selection or the hover state change.
 * The zoom state is written by setFeatureState and by ZoomAnimator threads, and those writes and
 * painting all hold renderLock. toScreenX/Y turn record coordinates into pixels, and getX/getY
 * turn pixels back for the mouse listeners.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.geo.map.GeoMapModel;
import com.daltevex.application.info.scope.v3.geo.map.GeoTransform;
import com.daltevex.application.info.scope.v3.permutation.Permutation;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.color.ColorModel;
import com.daltevex.color.RGBColorModel;
import com.daltevex.lens.LensRenderer;
import com.daltevex.lens.state.ZoomState;
import com.daltevex.lens.view.Viewport;
import com.daltevex.settings.core.Settings;
import com.daltevex.soom.lens.zoom.selection.ZoomSelectionModel;
import com.daltevex.soom.lens.zoom.selection.ZoomWindow;
import com.daltevex.util.error.ErrorHandler;
import com.daltevex.util.rendering.RenderingPreferences;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Displays map model records as dots on a canvas.
 *
 */
public class GeoMapView2 extends GeoComponent {

    private GeoModel model;

    private ZoomSelectionModel zoomSelection;

    GeoMapModel mapModel;
    LensRenderer renderer;
    Viewport viewport;
    ZoomState zoomState;

    private GeoTransform transform;
    private final SelectionModel selection;
    private final ColumnModel columns;
    private final Permutation order;
    private final ColorMap colorMap;
    private final Selection hoverState;

    private ColorModel backgroundColorModel;

    /**
     * animateTo cancels and joins this thread before starting the next one, so two animators never
     * write zoomState at the same time.
     */
    private AnimationThread animator = null;

    /**
     * Shared with ZoomAnimator so that painting on the event thread and zoom updates on the
     * animator thread do not interleave.
     */
    Object renderLock = new Object();

    private RenderingPreferences renderHints;

    public GeoMapView2(GeoModel model, ZoomSelectionModel zoomSelectionModel,
                SelectionModel selectionModel, ColumnModel columnModel, Permutation sortModel,
                ColorMap colorScopeModel, Selection hoverSelection, Settings props, RenderingPreferences renderHints) {

        this.model = model;
        this.zoomSelection = zoomSelectionModel;

        this.selection = selectionModel;
        this.columns = columnModel;
        this.order = sortModel;
        this.colorMap = colorScopeModel;
        this.hoverState = hoverSelection;
        this.renderHints = renderHints;

        // Without settings, backgroundColorModel stays null and no settings listener is attached.
        if (props != null) {
            applyBackgroundColor(props);
            props.addListener(new SettingsRepaintListener(this, props));
        }

        mapModel = model.getGeoModel();
        transform = mapModel.getTransform();

        renderer = mapModel.render();

        // ViewRefreshListener rebuilds the renderer from mapModel and reattaches this viewport
        // each time the geo model fires a selection event.
        model.addSelectionListener(new ViewRefreshListener(this));

        viewport = new Viewport(0, 0, 0.0, 1000.0, 0.0, 1000.0);
        zoomState = new ZoomState();
        // The zoom state starts centred at 0.5, 0.5, in the relative coordinates that
        // setFeatureState computes, with zero radii and magnification 1.
        zoomState.setRadiusX(0.0);
        zoomState.setRadiusY(0.0);
        zoomState.setMagnification(1.0);
        zoomState.setCenterX(0.5);
        zoomState.setCenterY(0.5);
        viewport.setZoomState(zoomState);

        renderer.setViewport(viewport);
        addComponentListener(new ResizeListener(this));

        // With no colour map, no colour listener is added and paintFeatures draws only the map.
        if (colorScopeModel != null) {
            colorScopeModel.addListener(new SelectionRepaintListener(this));
        }

        zoomSelectionModel.addListener(new ZoomSelectionListener2(this, zoomSelectionModel));
        hoverSelection.addListener(new RepaintListener(this));
    }

    @Override
    public void paintFeatures(Graphics orig) {
        Dimension size = getSize();
        Graphics2D g2 = (Graphics2D) orig;
        g2.setRenderingHints(renderHints.getRenderingHints());
        // The antialiasing value is read after the preference hints are applied, so the restore at
        // the end puts back the preference value, not the caller's.
        final Object mode = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // First, render the map, then the record points on top of it.
        synchronized (renderLock) {

            renderer.paint(orig);

            if (colorMap == null) {
                // Do nothing.
            } else {
                // Dots are drawn in three passes so that later ones cover earlier ones: rows
                // hidden by the column model first, then visible unselected rows in reverse
                // permutation order, which puts the first permutation entries on top, and finally
                // visible selected rows.
                for (int i = 0; i < model.getFeatureCount(); i++) {
                    if (!columns.isRowVisible(i)) {
                        drawPoint(orig, size, i);
                    }
                }
                for (int j = order.size() - 1; j >= 0; j--) {
                    final int i = order.getItem(j);
                    if (columns.isRowVisible(i)) {
                        if (!selection.isSelected(i)) {
                            drawPoint(orig, size, i);
                        }
                    }
                }
                for (int i = 0; i < model.getFeatureCount(); i++) {
                    if (selection.isSelected(i)) {
                        if (columns.isRowVisible(i)) {
                            drawPoint(orig, size, i);
                        }
                    }
                }

                // The label baseline is screenY + h - 2 - 3h/2; with an ascent h of 10 that is
                // screenY - 7. The name is centred horizontally over the point, and a 6-pixel
                // highlight dot is then drawn centred on the point.
                if (hoverState.isActive()) {
                    orig.setFont(new Font("Helvetica", Font.PLAIN, 10));
                    FontMetrics fm = orig.getFontMetrics();
                    int i = hoverState.getIndex();
                    final String featureName = model.getFeatureName(i).toString();
                    int h = fm.getAscent();
                    int w = fm.stringWidth(featureName);
                    final int screenX = toScreenX(model.getFeatureRow(i));
                    final int screenY = toScreenY(model.getFeatureColumn(i));
                    orig.setColor(colorMap.getColorModel(i).getHighlight().getColor());
                    orig.drawString(featureName, screenX - w / 2, screenY + h - 2 - 3*h/2);
                    orig.setColor(colorMap.getColorModel(i).getHighlight().getColor());
                    orig.fillOval(screenX - 3, screenY - 3,
                            6, 6);
                }
            }
        }
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, mode);
    }

    @Override
    public ColorModel getBackgroundColorModel() {
        return backgroundColorModel;
    }

    /**
     * Fills a 4-pixel circle centred on the record's screen position, using the colour-map colour
     * of the record.
     */
    private void drawPoint(Graphics orig, Dimension size, int i) {
        orig.setColor(colorMap.getColor(i));
        orig.fillOval(toScreenX(model.getFeatureRow(i)) - 2, toScreenY(model.getFeatureColumn(i)) - 2,
                4, 4);
    }

    @Override
    public void setFeatureState(int x, int y) {
        // The pixel becomes a map coordinate and then a relative viewport coordinate, the space
        // that the zoom centre uses.
        double bx = viewport.toRelativeX(viewport.toMapX(x));
        double by = viewport.toRelativeY(viewport.toMapY(y));

        // The lock keeps a paint from seeing the new centre together with the old radius or
        // magnification.
        synchronized (renderLock) {
            zoomState.setCenterX(bx);
            zoomState.setCenterY(by);
            zoomState.setRadiusX(0.05);
            zoomState.setRadiusY(0.05);
            zoomState.setMagnification(3.0);
        }
        repaint();
    }

    public void animateTo(ZoomWindow newWindow) {
        // An interrupted join is handed to ErrorHandler, and the new animation still starts.
        if (animator != null && animator.isAlive()) {
            animator.cancel();
            try {
                animator.join();
            } catch (Exception e) {
                ErrorHandler.getInstance().handle(e);
            }
        }
        animator = new ZoomAnimator(this, newWindow);
        animator.setPriority(Thread.MIN_PRIORITY);
        animator.start();
    }

    public int toScreenX(int v) {
        return viewport.toScreenX(transform.mapX(v));
    }

    public int toScreenY(int v) {
        return viewport.toScreenY(transform.mapY(v));
    }

    @Override
    public int getX(int v) {
        // The map coordinate is truncated toward zero before the inverse transform, so pixels that
        // fall in the same whole map unit give the same result.
        return transform.inverseX((int) viewport.toMapX(v));
    }

    @Override
    public int getY(int v) {
        return transform.inverseY((int) viewport.toMapY(v));
    }

    /**
     * Stored per class under backgroundColor, with the built-in RGB model as the fallback;
     * SettingsRepaintListener calls this again on each settings change.
     */
    void applyBackgroundColor(Settings props) {
        backgroundColorModel = (ColorModel) props.get(getClass(), "backgroundColor", new RGBColorModel(0, 37, 74));
    }

}
