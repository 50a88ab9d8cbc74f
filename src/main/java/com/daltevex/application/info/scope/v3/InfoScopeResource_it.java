/*
 * Supplies the Italian table of localized values as a static array of two-element key and value
 * rows, created once when the class is initialized and returned by getContents. The values mix
 * text for actions, menus, headers, tooltips and preferences with typed entries: a Boolean restore
 * flag, Integer coordinates and alignment, the inherited default width and height, Color objects
 * and font models. Callers must cast each value to the type its key holds. The _it suffix follows
 * the Java naming scheme for locale-specific resource classes.
 */
package com.daltevex.application.info.scope.v3;

import com.daltevex.font.SimpleFontModel;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * The Italian resources.
 *
 */
public final class InfoScopeResource_it extends InfoScopeResource {

    /**
     * The keys and contents.
     */
    private static final Object[][] contents = {

            { "mainFrame.restoreOnStartup", Boolean.FALSE },
            { "mainFrame.x", new Integer(0) },
            { "mainFrame.y", new Integer(0) },
            { "mainFrame.width", InfoScopeResource_it.DEFAULT_WIDTH },
            { "mainFrame.height", InfoScopeResource_it.DEFAULT_HEIGHT },
            { "action.about.label", "Informazioni sull'applicazione" },
            { "action.antialiasing.label", "Lisciatura" },
            { "action.choose.label", "Scegliete" },
            { "action.colorby.label", "Colorare con" },
            { "action.exit.label", "Esci" },
            { "action.helpgettingstarted.label", "Primi passi" },
            { "action.help.label", "Temi d'aiuto" },
            { "action.open.label", "Apri" },
            { "action.save.label", "Salva" },
            { "action.saveas.label", "Salva con nome" },
            { "action.preferences.label", "Preferenze" },
            { "action.paintselected.label", "Colora la selezione" },
            { "action.print.label", "Stampa l'immagine dello schermo" },
            { "action.reset.label", "Reimposta" },
            { "action.resetall.label", "Tutto" },
            { "action.resetcolors.label", "Colori" },
            { "action.resetfilters.label", "Filtri" },
            { "action.resetselection.label", "Niente" },
            { "action.selectall.label", "Tutto" },
            { "action.copy.label", "Copia" },
            { "action.export.label", "Esporta" },
            { "action.probing.label", "Evidenzia" },
            { "action.filtered.label", "Mostra filtro" },
            { "action.register.label", "Registrazione" },
            { "action.showaverage.label", "Mostra la linea media" },
            { "action.showmedian.label", "Mostra la linea mediana" },
            { "action.zoomin.label", "Ingrandisci" },
            { "action.zoomout.label", "Rimpicciolisci" },
            { "action.zoomreset.label", "Reimposta" },

            { "menu.file.label", "File" },
            { "menu.online.label", "Open Online Data" },
            { "menu.edit.label", "Modifica" },
            { "menu.select.label", "Scegli" },
            { "menu.reset.label", "Reimposta" },
            { "menu.language.label", "Lingua" },
            { "menu.options.label", "Opzioni" },
            { "menu.help.label", "Guida" },
            { "menu.zoom.label", "Zoom" },

            { "label.zoom.label", "Zoom:" },
            { "label.theme.label", "Tema:" },
            { "label.focus.label", "Focus:" },

            { "header.geographiclocations.label", "Posizioni geografiche" },
            { "header.thematicsimilarities.label", "Mappe tematiche" },
            { "header.attributes.label", "Indicatori" },
            { "header.samplequeries.label", "Esempi di interrogazioni" },
            { "header.parallel.label", "Grafico" },
            { "header.table.label", "Tabella" },
            { "header.heatmap.label", "TreeMap" },

            { "selectionview.selected", "selezionato" },
            { "selectionview.active", "attivo" },

            { "list.activatefilter.tooltip", "Clicca per attivare un filtro; clicca tenendo premuto Ctrl per combinare più filtri" },
            { "list.deactivatefilter.tooltip", "Clicca per disattivare i filtri" },
            { "list.selectitem.tooltip", "Clicca per selezionare" },
            { "list.deselectitem.tooltip", "Clicca per annullare la selezione" },

            { "preferences.title.label", "Preferences" },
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
     * Equal texts appear under different keys, such as the reset action, zoom reset and reset menu
     * labels, and since lookups go by key they stay distinct. Every font row makes its own
     * SimpleFontModel from the UIManager "Tree.font" value captured at class initialization, so a
     * later look-and-feel switch does not reach these rows. The geometry, color, font and
     * alignment rows carry the same values as the German and French tables.
     */
    @Override
    protected final Object[][] getContents() {
        // Returns the shared static array itself; a caller that modifies an element changes the
        // table for every later call through this class. Rows hold the key first and the value
        // second, and no key occurs twice here.
        return contents;
    }

}
