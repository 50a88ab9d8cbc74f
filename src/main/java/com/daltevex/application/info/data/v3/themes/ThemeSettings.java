package com.daltevex.application.info.data.v3.themes;

import com.daltevex.application.info.data.v3.lists.SettingsModel;
import com.daltevex.data.DataModel;
import com.daltevex.database.Database;
import com.daltevex.settings.properties.PropertyStore;

/**
 * The themes table of the spring view ("themes" in a dataset's database), with the database and
 * the properties it is read beside.
 */
public class ThemeSettings extends SettingsModel {

    private Database database;
    private PropertyStore properties;

    public void load(DataModel themes, Database database, PropertyStore properties) {
        // the themes table is its own settings
        load(themes, themes);
        // The database and properties are stored after the table. The setters below can replace
        // either later without loading the themes again.
        this.database = database;
        this.properties = properties;
    }

    public void setDatabase(Database database) {
        this.database = database;
    }

    public void setProperties(PropertyStore properties) {
        this.properties = properties;
    }
}
