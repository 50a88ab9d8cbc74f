/*
 * Builds the map panel. It creates a GeoMapView from the session's data context and wires
 * selection, filter and color bindings through a value index over the label column. It also
 * attaches a right-click popup menu with one background-color entry per parallel-axis column,
 * grouped by axis group, and a choice among the colormaps. A menu choice updates the
 * package-visible selection fields and calls applyColors. applyColors maps the chosen column's
 * normalized values through the chosen colormap and writes one color per label into the geo model.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.scope.v3.geo.binding.FilterBinder;
import com.daltevex.application.info.scope.v3.geo.binding.FilterCounter;
import com.daltevex.application.info.scope.v3.geo.binding.SelectionBinder;
import com.daltevex.application.info.scope.v3.geo.binding.SelectionCounter;
import com.daltevex.application.info.scope.v3.index.ValueIndex;
import com.daltevex.application.info.scope.v3.parallel.ParallelConfig;
import com.daltevex.application.info.session.DataContext;
import com.daltevex.color.Colormap;
import com.daltevex.color.DefaultColormap;
import com.daltevex.color.DivergingColormap;
import com.daltevex.color.GrayscaleColormap;
import com.daltevex.color.HeatColormap;
import com.daltevex.color.HueColormap;
import com.daltevex.color.RainbowColormap;
import com.daltevex.color.SequentialColormap;
import com.daltevex.color.SpectralColormap;
import com.daltevex.data.DataTable;
import com.daltevex.data.column.Column;
import com.daltevex.data.column.numeric.NormalizedColumn;
import com.daltevex.data.column.numeric.NumericColumn;
import com.daltevex.layout.FillConstraints;
import com.daltevex.layout.FillLayout;
import com.daltevex.util.collection.KeyComparator;
import com.daltevex.util.swing.popup.PopupListener;
import com.daltevex.util.swing.menu.ToggleMenuItem;
import com.daltevex.util.task.TaskQueue;

import java.awt.Color;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;

public class GeoMapPanel extends GeoPanelSource {

  private DataContext infoModel;
  private DataTable dataTable;
  private Column labels;
  private GeoComponent mapView;

  public GeoMapPanel(DataContext infoModel, Column keyClassifier, TaskQueue taskQueue) {
    super();
    this.infoModel = infoModel;
    this.dataTable = infoModel.getDataModel();
    this.labels = keyClassifier;

    // The colormap and column must be set before buildPopupMenu and applyColors run later in this
    // constructor.
    selectedColormapIndex = 0;

    final ParallelConfig parallelView = infoModel.getParallelView();
    // Starts with the data column of the first parallel-axis value.
    selectedColumn = dataTable.getColumnIndex(parallelView.getValue(0));
    this.mapView = new GeoMapView(infoModel.getGeoModel(), infoModel.getZoomSelectionModel(), infoModel.getSelectionModel(), infoModel.getColumnModel(),
        infoModel.getPermutation(), infoModel.getColorMap(), infoModel.getSelection(), infoModel.getProperties(), taskQueue);
    // One index of label values to rows is shared by every handler and binder. GeoSelectionHandler
    // looks region names up in it, so label values must match region names to be picked.
    ValueIndex index = new ValueIndex(keyClassifier, new KeyComparator());
    // The result is not stored; GeoSelectionHandler registers its mouse listeners on mapView in
    // its constructor, and those listeners hold it.
    new GeoSelectionHandler(infoModel.getGeoModel(), mapView,
        index,
        infoModel.getSelectionModel(), infoModel.getColumnModel(), infoModel.getSelection());
    new FilterCounter(infoModel.getGeoModel(),
        index,
        infoModel.getSelectionModel(), infoModel.getColumnModel());
    new SelectionCounter(infoModel.getGeoModel(),
        index,
        infoModel.getColumnModel());
    new FilterBinder(infoModel.getGeoModel(),
        index,
        infoModel.getSelection());
    new SelectionBinder(infoModel.getGeoModel(),
        index,
        infoModel.getColorMap());

    setLayout(new FillLayout());
    add(mapView, new FillConstraints());
    // buildPopupMenu reads selectedColumn and selectedColormapIndex to pre-check entries, so both
    // are already set at this point.
    mapView.addMouseListener(new PopupListener(buildPopupMenu()));
    // Colors the features once so the map shows the initial column before any menu choice.
    applyColors();
  }

  private JPopupMenu buildPopupMenu() {
    final JPopupMenu popupMenu = new JPopupMenu();

    // Background color menu
    final DataTable table = infoModel.getDataModel();
    final ParallelConfig parallelView = infoModel.getParallelView();

    final JMenu colorMenu = new JMenu("Background Color");
    final ButtonGroup colorGroup = new ButtonGroup();
    // k counts columns across all groups, so it indexes the flat per-column lists of values,
    // titles and colors. For example, groups of sizes 2 and 3 use k = 0..4.
    int k=0;
    for (int i=0; i<parallelView.getAxisGroupCount(); i++) {

    final JMenu colorGroupMenu = new JMenu(parallelView.getHeader(i));
    // The group's submenu takes the color of its first column, because k has not yet advanced
    // within the group.
    colorGroupMenu.setBackground(parallelView.getColor(k).getColor());
    for (int j=0; j<parallelView.getGroupSize(i); j++) {
      int column = table.getColumnIndex(parallelView.getValue(k));
      final BackgroundColorAction action = new BackgroundColorAction(this, parallelView.getTitle(k).toString(), column, k);
      // Pre-checks the entry for the current column; the button group keeps at most one entry
      // checked.
      if (column == selectedColumn) {
        action.setSelected(true);
      }
      final ToggleMenuItem mi = new ToggleMenuItem(action);
      mi.setBackground(parallelView.getColor(k).getColor());
      colorGroup.add(mi);
      colorGroupMenu.add(mi);
        k++;
    }
      colorMenu.add(colorGroupMenu);
    }
    popupMenu.add(colorMenu);

    // Color map Menu
    final JMenu colormapMenu = new JMenu("Colormap");
    final ButtonGroup colormapGroup = new ButtonGroup();
    for (int colormapLocalIndex = 0; colormapLocalIndex<colormaps.length; colormapLocalIndex++) {
      final Colormap colormap = colormaps[colormapLocalIndex];
      // The menu text is the colormap's toString; the action keeps the array position.
      final ColormapAction action = new ColormapAction(this, colormap.toString(), colormapLocalIndex);
      if (colormapLocalIndex == selectedColormapIndex) {
        action.setSelected(true);
      }
      final ToggleMenuItem mi = new ToggleMenuItem(action);
      colormapGroup.add(mi);
      colormapMenu.add(mi);
    }
    popupMenu.add(colormapMenu);

    return popupMenu;
  }

  /**
   * Normalizes the chosen column, normalizes the result again into t, and uses t to index the
   * colormap.
   */
  final void applyColors() {
    final NumericColumn column = new NormalizedColumn(dataTable.getColumn(selectedColumn));
    final NumericColumn t = new NormalizedColumn(column);
    final Colormap colormap = colormaps[selectedColormapIndex];

    for (int row=0; row < t.getRowCount(); row++) {
      final String key = (String) labels.getValue(row);
      if (column.hasValue(row)) {
        // Scales a 0..1 value to a colormap slot. With 256 colors and a value of 0.5, index =
        // (int)(255 * 0.5) = 127.
        int index = (int) ((colormap.getColorCount()-1) * t.getDouble(row));
        // Clamps values that fall outside the colormap's range.
        if (index < 0) {
          index = 0;
        }
        if (index >= colormap.getColorCount()) {
          index = colormap.getColorCount() - 1;
        }

        final Color color = colormap.getColor(index);
        // Writes feature column 1 for this label; rows without a value get a null color.
        infoModel.getGeoModel().setFeatureColor(1, key, color);
      } else {
        infoModel.getGeoModel().setFeatureColor(1, key, null);
      }
    }
  }

  @Override
  public GeoComponent getGeoComponent() {
    return mapView;
  }

  /**
   * The field initializer runs before the constructor body, which then replaces -1 with the first
   * axis column. BackgroundColorAction updates it later.
   */
  int selectedColumn = -1;
  /**
   * Receives the menu index of the last chosen background-color entry.
   */
  int selectedColorIndex = -1;


  /**
   * Order matters: ColormapAction indices and selectedColormapIndex are positions in this array,
   * and the panel starts at index 0.
   */
  private Colormap[] colormaps = new Colormap[] {
      new DefaultColormap(),
      new RainbowColormap(),
      new HeatColormap(),
      new GrayscaleColormap(),
      new HueColormap(),
      new SpectralColormap(),
      new DivergingColormap(),
      new SequentialColormap()
  };

  int selectedColormapIndex = 0;

}
