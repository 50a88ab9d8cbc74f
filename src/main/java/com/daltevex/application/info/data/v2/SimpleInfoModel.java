/*
 * Keeps a document's database together with its list, parallel, table and theme settings and a
 * property map, and saves or restores them through a versioned Externalizable format. Writing
 * first runs storeSettings, which copies every settings object and the properties into named
 * tables of the database, and then writes the database and the other fields in a fixed order.
 * Reading picks a layout from the leading format number, fills the fields, then runs loadSettings
 * to rebuild the properties and settings objects from those same tables. Language values go
 * through getProperty, which tries a plain key, then a prefixed key, then a default.
 */
package com.daltevex.application.info.data.v2;

import com.daltevex.settings.properties.PropertyStore;
import com.daltevex.application.Version;
import com.daltevex.application.VersionHolder;
import com.daltevex.application.info.data.v3.gis.GisModel;
import com.daltevex.application.info.data.v3.lists.SettingsModel;
import com.daltevex.application.info.data.v3.parallel.ParallelSettings;
import com.daltevex.application.info.data.v3.tree.TableSettings;
import com.daltevex.application.info.data.v3.themes.ThemeSettings;
import com.daltevex.data.DataModel;
import com.daltevex.data.SimpleDataTable;
import com.daltevex.data.matrix.DefaultMatrixModel;
import com.daltevex.data.matrix.MatrixModel;
import com.daltevex.data.property.PropertyConverter;
import com.daltevex.data.property.PropertyMap;
import com.daltevex.database.Database;
import com.daltevex.database.SimpleDatabaseModel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Date;
import java.util.Locale;

import javax.swing.ImageIcon;

public class SimpleInfoModel implements InfoModel, Externalizable {

    /**
     * Must stay fixed: deserialization compares it with the value recorded in saved streams and
     * refuses a mismatch.
     */
    static final long serialVersionUID = 116221269031126973L;

    private SimpleDatabaseModel database;
    private Locale locale;
    private Date date;
    private VersionHolder version;
    private GisModel gisModel;

    private Boolean showLegend;
    private Boolean showMenu;
    private ImageIcon icon;
    private Boolean showToolbar;

    private SettingsModel listSettings;
    private ParallelSettings parallelSettings;
    private TableSettings tableSettings;
    private ThemeSettings themeSettings;
    /**
     * Not written to the stream. The field initializer sets it true on every construction,
     * including the no-argument construction that precedes readExternal, and nothing here sets it
     * false, so each write runs storeSettings.
     */
    private transient boolean pendingSync = true;
    /**
     * Only ever assigned a PropertyMap (here and in loadSettings), which the cast in storeSettings
     * depends on.
     */
    private PropertyStore properties;

    /**
     * Creates a new instance of SimpleInfoModel
     */
    public SimpleInfoModel() {

        // A fresh instance has an empty database and empty settings objects; loadSettings fills
        // them from tables, and it runs only from readExternal.
        database = new SimpleDatabaseModel();

        listSettings = new SettingsModel();
        parallelSettings = new ParallelSettings();
        tableSettings = new TableSettings();
        gisModel = new GisModel();
        themeSettings = new ThemeSettings();

        // Default only: writeExternal may record a different string (see the GIS check there), and
        // readExternal replaces it.
        version = new Version("3.3.2");
        showLegend = Boolean.TRUE;
        showMenu = Boolean.TRUE;
        icon = null;
        showToolbar = Boolean.TRUE;

        properties = new PropertyMap();
    }

    public Database getDatabase() {
        return database;
    }

    public DataModel getRawData() {
        return database.getTable("raw");
    }

    /**
     * Prefers a stored "matrix" table. Otherwise it wraps the "raw" table in a new
     * DefaultMatrixModel on every call, so repeated calls without a stored matrix return different
     * objects.
     */
    public MatrixModel getMatrix() {
        if (database.getTable("matrix") != null) {
            return (MatrixModel) database.getTable("matrix");
        }
        return new DefaultMatrixModel(getRawData());
    }

    private DataModel getListData() {
        return database.getTable("list");
    }

    private DataModel getParallelData() {
        return database.getTable("parallel");
    }

    private DataModel getTableData() {
        return database.getTable("table");
    }

    private DataModel getThemesData() {
        return database.getTable("themes");
    }

    public GisModel getGisModel() {
        return gisModel;
    }

    /**
     * Falls back to "en" when neither key is set; a stored value that is not a String makes the
     * cast throw ClassCastException.
     */
    public String getLanguage() {
        return (String) getProperty("language", "en");
    }

    public Boolean isLanguageMenu() {
        return (Boolean) this.getProperty("languageMenu", Boolean.FALSE);
    }

    /**
     * Inverse of loadSettings: each non-null settings object is written into its own table
     * ("list", "parallel", "table", "themes"), and a null data model from one of them removes that
     * table through the setters. Properties go last into "properties", the table loadSettings
     * rebuilds the map from.
     */
    private void storeSettings() {
        if (listSettings != null) {
            setListData(listSettings.getDataModel());
        }
        if (parallelSettings != null) {
            setParallelData(parallelSettings.getDataModel());
        }
        if (tableSettings != null) {
            setTableData((DataModel) tableSettings.createTable());
        }
        if (themeSettings != null) {
            setThemesData(themeSettings.getDataModel());
            themeSettings.setProperties(properties);
            themeSettings.setDatabase(database);
        }
        if (properties != null) {
            database.put("properties", new SimpleDataTable(PropertyConverter.toDataModel((PropertyMap) properties)));
        }
    }

    /**
     * Call only after database has been read. properties is rebuilt first because
     * themeSettings.load receives it. parallelSettings gets getMatrix, which falls back to a
     * matrix derived from "raw" when no "matrix" table was saved.
     */
    private void loadSettings() {
        properties = new PropertyMap(database.getTable("properties"));

        listSettings.load(getRawData(), getListData());
        parallelSettings.load(getMatrix(), getParallelData());
        tableSettings.populate(getRawData(), getTableData());
        themeSettings.load(getThemesData(), getDatabase(), properties);
    }

    /**
     * Null removes the entry, and any non-SimpleDataTable is wrapped so the database holds only
     * SimpleDataTable values.
     */
    private void setListData(DataModel model) {
        if (model != null) {
            if (!(model instanceof SimpleDataTable)) {
                model = new SimpleDataTable(model);
            }
            database.put("list", model);
        } else {
            database.remove("list");
        }
    }

    /**
     * Same null and wrapping rule as setListData, under the "parallel" key.
     */
    private void setParallelData(DataModel model) {
        if (model != null) {
            if (!(model instanceof SimpleDataTable)) {
                model = new SimpleDataTable(model);
            }
            database.put("parallel", model);
        } else {
            database.remove("parallel");
        }
    }

    private void setTableData(DataModel model) {
        if (model != null) {
            if (!(model instanceof SimpleDataTable)) {
                model = new SimpleDataTable(model);
            }
            database.put("table", model);
        } else {
            database.remove("table");
        }
    }

    private void setThemesData(DataModel model) {
        if (model != null) {
            if (!(model instanceof SimpleDataTable)) {
                model = new SimpleDataTable(model);
            }
            database.put("themes", model);
        } else {
            database.remove("themes");
        }
    }

    public Date getDate() {
        return date;
    }

    public VersionHolder getVersion() {
        return version;
    }

    public Boolean getShowLegend() {
        return showLegend;
    }

    public ImageIcon getIcon() {
        return icon;
    }

    public Boolean getShowToolbar() {
        return showToolbar;
    }

    /**
     * The write order here must match the 20100 branch of readExternal field for field; the
     * leading int is that format tag.
     */
    public void writeExternal(ObjectOutput out) {
        try {
            if (pendingSync) {
                storeSettings();
            }
            out.writeInt(20100);
            out.writeObject(database);
            out.writeObject(locale);
            out.writeObject(date);
            // With GIS enabled, the stream records version "3.1.0" whatever version holds;
            // otherwise it records the held version's string. readExternal turns the recorded
            // string back into a Version.
            if (gisModel != null && gisModel.isEnabled()) {
                out.writeObject(new Version("3.1.0").toString());
            } else {
                out.writeObject(version.toString());
            }
            // showLegend, showMenu and showToolbar are unboxed here, so each must be non-null; a
            // NullPointerException would leave through the catch below.
            out.writeBoolean(showLegend);
            out.writeBoolean(showMenu);
            out.writeObject(gisModel);
            out.writeObject(icon);
            out.writeBoolean(showToolbar);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The leading int selects the layout: 10000 holds only the database; 20000 adds locale and
     * date; 20100 adds the version string, the two flags, the GIS model, the icon and the toolbar
     * flag. The two older layouts set version "3.0.1" and both flags true, and leave gisModel,
     * icon and showToolbar at their constructor values. An unknown number reads nothing more but
     * still runs loadSettings on the constructor's empty database.
     */
    public void readExternal(ObjectInput in) {
        try {
            int id = in.readInt();
            if (id == 10000) {
                database = (SimpleDatabaseModel) in.readObject();
                locale = null;
                date = null;
                version = new Version("3.0.1");
                showLegend = Boolean.TRUE;
                showMenu = Boolean.TRUE;
            } else if (id == 20000) {
                database = (SimpleDatabaseModel) in.readObject();
                locale = (Locale) in.readObject();
                date = (Date) in.readObject();
                version = new Version("3.0.1");
                showLegend = Boolean.TRUE;
                showMenu = Boolean.TRUE;
            } else if (id == 20100) {
                database = (SimpleDatabaseModel) in.readObject();
                locale = (Locale) in.readObject();
                date = (Date) in.readObject();
                version = new Version((String) in.readObject());
                showLegend = in.readBoolean();
                showMenu = in.readBoolean();
                // A stream that stops after showMenu ends in an IOException, such as the one for
                // reading past the written data, and gets a fresh GisModel. A stream that stops
                // after the GIS model falls into the inner catch, which also takes a
                // ClassCastException, and gets no icon and a visible toolbar.
                try {
                    gisModel = (GisModel) in.readObject();
                    try {
                        icon = (ImageIcon) in.readObject();
                        showToolbar = in.readBoolean();
                    } catch (Exception e) {
                        icon = null;
                        showToolbar = Boolean.TRUE;
                    }
                } catch (IOException ioe) {
                    gisModel = new GisModel();
                }

            }
            loadSettings();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Example: getLanguage asks for "language"; if that is absent it tries
     * "com.daltevex.GenericOScope.GenericDatasetModel.language"; if that is absent too, it returns
     * "en".
     */
    private Object getProperty(String key, Object defaultValue) {
        if (properties.contains(key))
            return properties.get(key);
        else {
            final String otherKey = "com.daltevex.GenericOScope.GenericDatasetModel." + key;
            if (properties.contains(otherKey))
                return properties.get(otherKey);
            else
                return defaultValue;
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so no throws clause is needed. The
        // unchecked cast is erased and does nothing at run time, so the original throwable is
        // thrown as it is and no value is ever returned.
        throw (T) thrown;
    }
}
