/*
 * Supplies the German table of localized values as a static array of two-element rows, key first
 * and value second, which getContents hands to the base type. Most values are texts for actions,
 * menus, headers, tooltips and preferences, but the table also holds window geometry defaults,
 * colors, an alignment integer and font models, so a reader has to cast each value to the type its
 * key holds. The array is built once when the class is initialized. The _de suffix follows the
 * naming scheme Java uses for locale-specific resource classes.
 */
package com.daltevex.application.info.scope.v3;

import com.daltevex.font.SimpleFontModel;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * The German resources.
 *
 */
public final class InfoScopeResource_de extends InfoScopeResource {

    /**
     * The keys and contents.
     */
    private static final Object[][] contents = {

            { "mainFrame.restoreOnStartup", Boolean.FALSE },
            { "mainFrame.x", new Integer(0) },
            { "mainFrame.y", new Integer(0) },
            { "mainFrame.width", InfoScopeResource_de.DEFAULT_WIDTH },
            { "mainFrame.height", InfoScopeResource_de.DEFAULT_HEIGHT },
            { "action.about.label", "Über" },
            { "action.antialiasing.label", "Kantenglättung" },
            { "action.choose.label", "Bitte wählen" },
            { "action.colorby.label", "Einfärben nach" },
            { "action.exit.label", "Beenden" },
            { "action.helpgettingstarted.label", "Erste Schritte" },
            { "action.help.label", "Hilfethemen" },
            { "action.open.label", "Offnen" },
            { "action.save.label", "Speichern" },
            { "action.saveas.label", "Speichern unter" },
            { "action.preferences.label", "Einstellungen" },
            { "action.paintselected.label", "Selektion einfärben" },
            { "action.print.label", "Bildschirm Drucken" },
            { "action.reset.label", "Zurücksetzen" },
            { "action.resetall.label", "Alles" },
            { "action.resetcolors.label", "Farben" },
            { "action.resetfilters.label", "Filter" },
            { "action.resetselection.label", "Keine" },
            { "action.selectall.label", "Alle" },
            { "action.copy.label", "Kopieren" },
            { "action.export.label", "Exportieren" },
            { "action.probing.label", "Hervorheben" },
            { "action.filtered.label", "Filter anzeigen" },
            { "action.register.label", "Registrieren" },
            { "action.showaverage.label", "Durchschnitt Linie anzeigen" },
            { "action.showmedian.label", "Median Linie anzeigene" },
            { "action.zoomin.label", "Vergrössern" },
            { "action.zoomout.label", "Verkleinern" },
            { "action.zoomreset.label", "Zurücksetzen" },

            { "menu.file.label", "Datei" },
            { "menu.online.label", "Öffnen Online-Daten" },
            { "menu.edit.label", "Bearbeiten" },
            { "menu.select.label", "Auswählen" },
            { "menu.reset.label", "Zurücksetzen" },
            { "menu.language.label", "Sprache" },
            { "menu.options.label", "Optionen" },
            { "menu.help.label", "Hilfe" },
            { "menu.zoom.label", "Zoom" },

            { "label.zoom.label", "Zoom:" },
            { "label.theme.label", "Thema:" },
            { "label.focus.label", "Fokus:" },

            { "header.geographiclocations.label", "Geografische Positionen" },
            { "header.thematicsimilarities.label", "Thematische Ähnlichkeit" },
            { "header.attributes.label", "Indikatoren" },
            { "header.samplequeries.label", "Abfragebeispiele" },
            { "header.parallel.label", "Grafik" },
            { "header.table.label", "Tabelle" },
            { "header.heatmap.label", "TreeMap" },

            { "selectionview.selected", "selektiert" },
            { "selectionview.active", "aktiv" },

            { "list.activatefilter.tooltip", "Klicken um Filter zu aktivieren; Ctrl-klicken um Filter zu kombinieren" },
            { "list.deactivatefilter.tooltip", "Klicken um Filter zu deaktivieren" },
            { "list.selectitem.tooltip", "Klicken um zu selektieren" },
            { "list.deselectitem.tooltip", "Klicken um Selektion aufzuheben" },

            { "preferences.title.label", "Einstellungen" },
            { "preferences.general.label", "General Options" },
            { "preferences.reopen_last_project.label", "Reopen last project on startup" },
            { "preferences.mainframe_restore_on_startup.label", "Restore window position and size on startup" },
            { "preferences.revert_to_default.label", "Revert to default" },
            { "preferences.apply.label", "Apply" },

            { "about.license", "Use of this software is subject to the terms of a license agreement and applicable export and import restrictions."},
            { "about.thirdparty", "This product includes software used under license from third parties, including Sun Microsystems, Inc., Incors GmbH, and Simba Management Limited. This product includes code licensed from RSA Security, Inc. Some portions licensed from IBM are available at http://oss.software.ibm.com/icu4j/. This product includes software developed by the Apache Software Foundation (http://www.apache.org/)." },
            { "about.copyright", "Copyright © 2001-2014 Example Software Corp. All Rights Reserved." },

            { "username", "" },
            { "licensekey", "" },

            { "logo.macroColor", Color.darkGray },
            { "logo.focusColor", Color.white },

            { "buttonui.backgroundColor", new Color(165, 183, 207) },
            { "buttonui.textColor", new Color(0, 0, 0) },
            { "buttonui.font", new SimpleFontModel(UIManager.getFont("Tree.font")) },

            { "buttonui.help.backgroundColor", new Color(0, 128, 178) },
            { "buttonui.help.textColor", new Color(255, 255, 255) },
            { "buttonui.help.font", new SimpleFontModel(UIManager.getFont("Tree.font")) },

            { "buttonui.header.backgroundColor", new Color(0, 128, 178) },
            { "buttonui.header.textColor", new Color(255, 255, 255)},
            { "buttonui.header.font", new SimpleFontModel(UIManager.getFont("Tree.font")) },

            { "buttonui.listheader.backgroundColor", new Color(0, 128, 178) },
            { "buttonui.listheader.textColor", new Color(255, 255, 255) },
            { "buttonui.listheader.font", new SimpleFontModel(UIManager.getFont("Tree.font")) },

            { "buttonui.label.backgroundColor", new Color(165, 183, 207) },
            { "buttonui.label.textColor", new Color(0, 0, 0) },
            { "buttonui.label.font", new SimpleFontModel(UIManager.getFont("Tree.font")) },
            { "buttonui.label.align", new Integer(-1) },
    };


    /**
     * The width and height rows reuse DEFAULT_WIDTH and DEFAULT_HEIGHT, which are not declared
     * here and so are inherited through the class name. Each font row wraps the UIManager
     * "Tree.font" value read during class initialization, so a look-and-feel change made after
     * this class loads is not reflected in these entries. The geometry, color, font and alignment
     * rows match those in the French and Italian tables, so among these three only the text rows
     * differ in value.
     */
    @Override
    protected final Object[][] getContents() {
        // Returns the static array itself rather than a copy: a caller that writes into it changes
        // the table seen by every later lookup through this class, on any thread. Every key in
        // this table appears once, so no row competes with another for the same key.
        return contents;
    }
}
