/*
 * Draws the geo map model through a lens renderer whose viewport carries a ZoomState camera. The
 * constructor registers listeners so that selection, model, frame and feature changes mark the
 * renderer stale and repaint, while color map, hover and settings changes only repaint. The camera
 * changes on Shift clicks and drags, which jump to a fixed zoom at a point, and on zoom
 * selections, which start a ZoomAnimationThread. Both write the camera while holding lock, the
 * same lock paintFeatures holds while rebuilding and painting.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.geo.map.GeoMapModel;
import com.daltevex.application.info.scope.v3.geo.map.GeoTransform;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.permutation.Permutation;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.color.ColorModel;
import com.daltevex.color.RGBColorModel;
import com.daltevex.lens.LensRenderer;
import com.daltevex.lens.state.ZoomState;
import com.daltevex.lens.view.Viewport;
import com.daltevex.settings.properties.PropertyStore;
import com.daltevex.soom.lens.zoom.selection.ZoomWindow;
import com.daltevex.soom.lens.zoom.selection.ZoomSelectionModel;
import com.daltevex.util.error.ErrorHandler;
import com.daltevex.util.task.TaskQueue;

import java.awt.Graphics;

public class GeoMapView extends GeoComponent {
  private GeoMapModel geoModelRef;

  private LensRenderer renderer;

  ZoomState camera;

  private GeoTransform geoLookup;

  private final ColumnModel columns;
  private final Permutation order;
  private final ColorMap colorMap;
  private final Selection hoverState;
  private ColorModel backgroundColorModel;

  private AbstractGeoThread animationThread = null;

  /**
   * Guards the camera and renderer; it is shared with ZoomAnimationThread, which updates the
   * camera from its own thread.
   */
  Object lock = new Object();

  /**
   * False means the renderer must be re-created from the model at the next paint; markStale resets
   * it from listener callbacks.
   */
  private boolean initialized = false;

  private final TaskQueue taskQueue;

  public GeoMapView(final GeoModel geoModel, ZoomSelectionModel zoomSelectionModel, SelectionModel selectionModel, final ColumnModel columns, final Permutation order, final ColorMap colorMap, final Selection hoverState, PropertyStore source, TaskQueue taskQueue) {
    this.columns = columns;
    this.order = order;
    this.colorMap = colorMap;
    this.hoverState = hoverState;
    this.taskQueue = taskQueue;

    if (source != null) {
      loadBackgroundColor(source);
      source.addListener(new BackgroundColorListener(this, source));
    }

    geoModel.addSelectionListener(new SelectionRefreshListener(this));
    geoModel.addModelListener(new ModelRefreshListener(this));
    geoModel.addFrameListener(new RecordRefreshListener(this));
    geoModel.addFeatureListener(new FeatureRefreshListener(this));

    geoModelRef = geoModel.getGeoModel();
    geoLookup = geoModelRef.getTransform();
    // Because initialized starts false, the first paint replaces the renderer made here.
    renderer = geoModelRef.render();

    viewport = new Viewport(0, 0, 0.0, 1000.0, 0.0, 1000.0);
    camera = new ZoomState();
    // The camera starts centered at 0.5, 0.5 with zero focus radii and magnification 1.
    camera.setRadiusX(0.0);
    camera.setRadiusY(0.0);
    camera.setMagnification(1.0);
    camera.setCenterX(0.5);
    camera.setCenterY(0.5);
    viewport.setZoomState(camera);
    renderer.setViewport(viewport);
    this.addComponentListener(new GeoResizeListener(this));

    if (colorMap != null) {
      colorMap.addListener(new ColorMapRepaintListener(this));
    }
    zoomSelectionModel.addListener(new ZoomSelectionListener(this, zoomSelectionModel));

    hoverState.addListener(new HoverRepaintListener(this));
  }

  Viewport viewport;

  @Override
  public void paintFeatures(Graphics g) {
    synchronized (lock) {
      // Re-creating the renderer picks up the changes flagged by markStale. The new renderer needs
      // the viewport set again.
      if (!initialized) {
        initialized = true;
        renderer = geoModelRef.render();
        renderer.setViewport(viewport);
      }

      renderer.paint(g);
    }
  }

  @Override
  public ColorModel getBackgroundColorModel() {
    return backgroundColorModel;
  }

  @Override
  public void setFeatureState(int x, int y) {
    synchronized (lock) {
      // Converts the pixel to a map coordinate, then to the relative coordinate the camera center
      // uses.
      camera.setCenterX(viewport.toRelativeX(viewport.toMapX(x)));
      camera.setCenterY(viewport.toRelativeY(viewport.toMapY(y)));
      // Shift-click zoom always applies a focus radius of 0.05 and a magnification of 3.
      camera.setRadiusX(0.05);
      camera.setRadiusY(0.05);
      camera.setMagnification(3.0);
    }
    repaint();
  }

  /**
   * Cancel any existing animations and replace with a new one to automatically transition to a new camera view
   */
  public void setZoomSelection(ZoomWindow newWindow) {

    // Cancels and joins the running animation first, so two animation threads never write the
    // camera at the same time.
    if (animationThread != null && animationThread.isAlive()) {
      animationThread.cancel();

      try {
        animationThread.join();
      } catch (Exception e) {
        // An exception while joining is reported, and a new animation starts anyway.
        ErrorHandler.getInstance().handle(e);
      }
    }
    animationThread = new ZoomAnimationThread(this, newWindow);
    // The animation thread runs at minimum priority.
    animationThread.setPriority(Thread.MIN_PRIORITY);
    animationThread.start();
  }

  @Override
  public int getX(int x) {
    // Converts the pixel to a map coordinate, truncates it to int and inverts it through the
    // model's transform. The selection listeners use the result for region lookups.
    return geoLookup.inverseX((int) viewport.toMapX(x));
  }

  @Override
  public int getY(int y) {
    return geoLookup.inverseY((int) viewport.toMapY(y));
  }

  final void markStale() {
    // Called by the refresh listeners; the rebuild happens in the next paintFeatures.
    initialized = false;
  }

  void loadBackgroundColor(PropertyStore source) {
    // Falls back to RGB (0, 37, 74) when the store has no backgroundColor value for this class.
    backgroundColorModel = (ColorModel) source.get(getClass(), "backgroundColor", new RGBColorModel(0, 37, 74));
  }
}
