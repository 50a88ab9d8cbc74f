/*
 * Offers a map module for the current dataset when its raw data has a column of JTS Geometry
 * values; init must run first, because isEnabled and createComponent read the dataset it stores.
 * createComponent builds a GeoMapPanel over the data and paints its features with a
 * GeoFeaturePainter that uses the dataset's colour, selection, hover and column models. It
 * registers listeners that receive geoView on those shared models, and listeners that receive the
 * shared hover and selection models on the view's own highlight and selection models.
 * createDockable wraps the result with a localized title and an icon.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.scope.v3.InfoScopeController;
import com.daltevex.application.info.scope.v3.ScopeModule;
import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.application.info.session.DataContext;
import com.daltevex.data.DataTableModel;
import com.daltevex.docking.Anchor;
import com.daltevex.docking.DecoratedDockable;
import com.daltevex.docking.Dockable;
import com.daltevex.geo.GeoMapPanel;
import com.daltevex.geo.source.GeoFeatureSource;
import com.daltevex.geo.view.GeoView;
import com.vividsolutions.jts.geom.Geometry;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.table.TableModel;

public class MGeoPlugin extends ScopeModule {

  private InfoScopeController context;
  private DataContext datasetModel;

  @Override
  public void init(InfoScopeController context) {
    this.context = context;
    this.datasetModel = context.getCurrentInfo();
  }

  @Override
  public boolean isEnabled() {
    try {
      final TableModel tableModel = new DataTableModel(datasetModel.getRawData());
      for (int i = 0; i < tableModel.getColumnCount(); i++) {
        // A column qualifies when its class is Geometry or a subclass of it.
        if (Geometry.class.isAssignableFrom(tableModel.getColumnClass(i))) {
          return true;
        }
      }
      return false;
    } catch (NoClassDefFoundError ignored) {
      return false;
    }
  }

  @Override
  public Dockable createDockable() {
    // The title comes from the filter model, with an English fallback; the icon is resolved
    // relative to this class's package.
    String s = (String) context.getFilterModel().get("header.geographiclocations.label", "Geographic Locations");
    return new DecoratedDockable(createComponent(), s, new ImageIcon(getClass().getResource("icon16x16.png")));
  }

  @Override
  public Anchor getAnchor() {
    return Anchor.PRIMARY;
  }

  public JComponent createComponent() {
    final TableModel tableModel = new DataTableModel(datasetModel.getRawData());
    // Stays null when no column holds geometry, and in that case createComponent returns null.
    GeoMapPanel mapPanel = null;
    // Only the first geometry column is shown.
    for (int i = 0; i < tableModel.getColumnCount(); i++) {
      if (Geometry.class.isAssignableFrom(tableModel.getColumnClass(i))) {
        mapPanel = new GeoMapPanel();
        final ColorMap colorMap = datasetModel.getColorMap();
        final Selection highlightModel = datasetModel.getSelection();
        final SelectionModel selectionModel = datasetModel.getSelectionModel();
        final ColumnModel dataBinding = datasetModel.getColumnModel();
        final GeoFeatureSource source = new GeoFeatureSource(tableModel);
        mapPanel.addSource(source);
        GeoView geoView = mapPanel.getView();
        // Uses the same RGB triple as GeoMapView2's default background.
        geoView.setBackground(new Color(0, 37, 74));
        geoView.setOpaque(true);
        GeoFeaturePainter painter = new GeoFeaturePainter(this, dataBinding,
                selectionModel, colorMap, highlightModel);
        geoView.setPainter(source, painter);
        colorMap.addListener(new ColorRepaintListener(this, geoView));
        highlightModel.addListener(new LabelRepaintListener(this, geoView));
        selectionModel.addListener(new PositionRepaintListener(this, geoView));
        dataBinding.addListener(new DatasetRepaintListener(this, geoView));
        colorMap.addListener(new StyleRepaintListener(this, geoView));
        // These two listen to the view's own highlight and selection models, and each is given the
        // matching shared model.
        mapPanel.getView().getHighlightModel().addListener(new FocusSelectionListener(this, highlightModel));
        mapPanel.getView().getSelectionModel().addListener(new HighlightSelectionListener(this, selectionModel));
        break;
      }
    }

    return mapPanel;
  }
}
