/*
 * Supplies the French table of localized values as a static array of key and value pairs, built
 * once at class initialization and returned by getContents. Besides texts for actions, menus,
 * headers, list tooltips and preferences, it holds non-text values: a Boolean restore flag,
 * Integer window coordinates and alignment, inherited default width and height, Color objects and
 * font models. Each consumer therefore has to cast a value to the type its key holds. The _fr
 * suffix follows the Java naming scheme for locale-specific resource classes.
 */
package com.daltevex.application.info.scope.v3;

import com.daltevex.font.SimpleFontModel;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * The French resources.
 *
 */
public final class InfoScopeResource_fr extends InfoScopeResource {

    /**
     * The keys and contents.
     */
    private static final Object[][] contents = {

            { "mainFrame.restoreOnStartup", Boolean.FALSE },
            { "mainFrame.x", new Integer(0) },
            { "mainFrame.y", new Integer(0) },
            { "mainFrame.width", InfoScopeResource_fr.DEFAULT_WIDTH },
            { "mainFrame.height", InfoScopeResource_fr.DEFAULT_HEIGHT },
            { "action.about.label", "A propos de" },
            { "action.antialiasing.label", "Lissage" },
            { "action.choose.label", "Choisissez" },
            { "action.colorby.label", "Colorier par" },
            { "action.exit.label", "Sortir" },
            { "action.helpgettingstarted.label", "Comment démarrer" },
            { "action.help.label", "Sommaire" },
            { "action.open.label", "Charger" },
            { "action.save.label", "Enregistrer" },
            { "action.saveas.label", "Enregistrer sous" },
            { "action.preferences.label", "Préférences" },
            { "action.paintselected.label", "Peindre sélection" },
            { "action.print.label", "Imprimer écran" },
            { "action.reset.label", "Réinitialiser" },
            { "action.resetall.label", "Tout" },
            { "action.resetcolors.label", "Couleurs" },
            { "action.resetfilters.label", "Filtres" },
            { "action.resetselection.label", "Rien" },
            { "action.selectall.label", "Tout" },
            { "action.copy.label", "Copier" },
            { "action.export.label", "Exporter" },
            { "action.probing.label", "Surlignage" },
            { "action.filtered.label", "Afficher filtre" },
            { "action.register.label", "Enregistrement" },
            { "action.showaverage.label", "Afficher ligne moyenne" },
            { "action.showmedian.label", "Afficher ligne médiane" },
            { "action.zoomin.label", "Agrandir" },
            { "action.zoomout.label", "Rapetisser" },
            { "action.zoomreset.label", "Réinitialiser" },

            { "menu.file.label", "Fichier" },
            { "menu.online.label", "Charger données en ligne" },
            { "menu.edit.label", "Editer" },
            { "menu.select.label", "Selectionner" },
            { "menu.reset.label", "Réinitialiser" },
            { "menu.language.label", "Langue" },
            { "menu.options.label", "Options" },
            { "menu.help.label", "Aide" },
            { "menu.zoom.label", "Zoom" },

            { "label.zoom.label", "Zoom:" },
            { "label.theme.label", "Thème:" },
            { "label.focus.label", "Focus:" },

            { "header.geographiclocations.label", "Emplacements géographiques" },
            { "header.thematicsimilarities.label", "Cartes thématiques" },
            { "header.attributes.label", "Indicateurs" },
            { "header.samplequeries.label", "Exemples de requêtes" },
            { "header.parallel.label", "Graphique" },
            { "header.table.label", "Tableau" },
            { "header.heatmap.label", "TreeMap" },

            { "selectionview.selected", "sélectionné" },
            { "selectionview.active", "active" },

            { "list.activatefilter.tooltip", "Cliquez pour activer le filtre; double-cliquez pour combiner des filtres" },
            { "list.deactivatefilter.tooltip", "Cliquez pour déactiver le filtre" },
            { "list.selectitem.tooltip", "Cliquez pour sélectionner un élément" },
            { "list.deselectitem.tooltip", "Cliquez pour désélectionner un élément" },

            { "preferences.title.label", "Préférences" },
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
     * Several keys carry equal text, such as the reset-all and select-all labels, and lookups go
     * by key, so these do not collide. The font rows each build a separate SimpleFontModel from
     * the UIManager "Tree.font" value as it stood when this class was initialized; later
     * look-and-feel changes leave them as they are. Geometry, color, font and alignment rows have
     * the same values as in the German and Italian tables.
     */
    @Override
    protected final Object[][] getContents() {
        // Hands out the one static array, not a copy, so any write into it by a caller alters what
        // every later call returns. Each row is a two-element array with the key first; no key
        // repeats within this table.
        return contents;
    }

}
