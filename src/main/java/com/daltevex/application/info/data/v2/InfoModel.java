/*
 * Read-only contract for a saved document's settings: its database, date, GIS model, language,
 * version, icon, and legend, toolbar and language-menu flags. The flags use Boolean, so
 * implementations may return null.
 */
package com.daltevex.application.info.data.v2;

import com.daltevex.application.VersionHolder;
import com.daltevex.application.info.data.v3.gis.GisModel;
import com.daltevex.database.Database;

import java.util.Date;

import javax.swing.ImageIcon;

public interface InfoModel {

    public Database getDatabase();

    public Date getDate();

    public GisModel getGisModel();

    public String getLanguage();

    public Boolean isLanguageMenu();

    public VersionHolder getVersion();

    public Boolean getShowLegend();

    public ImageIcon getIcon();

    public Boolean getShowToolbar();
}
