/*
 * Declares the read-only view of one loaded data session: the raw table and its data view, the
 * shared selection, filter, color and ordering models, and the optional scope, parallel, table,
 * export, list, geo, theme and legend models built on them. Callers read everything through
 * getters, and the implementation shown here builds all of it once when it is constructed. Several
 * getters can return null when the session's database lacks the matching table. dispose() ends the
 * session's link to locale changes.
 */
package com.daltevex.application.info.session;

import com.daltevex.application.info.data.v3.gis.GisModel;
import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.colorset.ColorSet;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.legend.LegendSource;
import com.daltevex.application.info.scope.v3.geo.GeoModel;
import com.daltevex.application.info.scope.v3.permutation.Permutation;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.application.info.scope.v3.zoom.ZoomController;
import com.daltevex.application.info.scope.v3.list.ListDataModel;
import com.daltevex.application.info.scope.v3.list.ListModel;
import com.daltevex.application.info.scope.v3.parallel.ParallelConfig;
import com.daltevex.application.info.scope.v3.spring.SpringModel;
import com.daltevex.application.info.scope.v3.table.ScopeColumns;
import com.daltevex.data.DataTable;
import com.daltevex.data.view.DataView;
import com.daltevex.settings.properties.PropertyStore;
import com.daltevex.soom.lens.zoom.selection.ZoomSelectionModel;

import javax.swing.ImageIcon;

public interface DataContext {

    DataTable getRawData();

    DataView getDataModel();

    SpringModel getSammonScope();

    ListModel getListModel();

    ColumnModel getColumnModel();

    SelectionModel getSelectionModel();

    ZoomController getZoomController();

    ColorSet getColorModel();

    Permutation getPermutation();

    ColorMap getColorMap();

    PropertyStore getProperties();

    ParallelConfig getParallelView();

    ScopeColumns getTableView();

    /**
     * May return the same object as getTableView() when no separate export dataset exists.
     */
    ScopeColumns getExportView();

    ListDataModel getListView();

    Selection getSelection();

    DataTable getThemeData();

    SpringModel[] getThemeScopes();

    String getLanguage();

    boolean isLanguageMenuVisible();

    GeoModel getGeoModel();

    GisModel getGisModel();

    ZoomSelectionModel getZoomSelectionModel();

    LegendSource getLegendSource();

    ImageIcon getIcon();

    void dispose();

}
