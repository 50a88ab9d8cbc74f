/*
 * Supplies the application's default resource values: frame position, size and restore flag, and
 * English labels for actions, menus, headers, tooltips and preferences. It also holds the
 * about-box texts, user and license entries, and the colors and fonts for the button styles.
 * getContents returns the key/value table, and getDefaultWidth and getDefaultHeight return the
 * same objects as the table's width and height entries. getPersistentKeys names the subset that
 * InfoScope passes to its resource manager factory.
 */
package com.daltevex.application.info.scope.v3;

import com.daltevex.font.SimpleFontModel;
import com.daltevex.resource.FrameDefaults;
import com.daltevex.resource.ResourceBundleBase;

import java.awt.Color;

import javax.swing.UIManager;

public class InfoScopeResource extends ResourceBundleBase implements FrameDefaults {

    /**
     * Boxed once and shared, so the mainFrame.width entry and getDefaultWidth return the same
     * object.
     */
    public final static Integer defaultWidth = new Integer(1012);
    public Integer getDefaultWidth() {
        return defaultWidth;
    }
    
    /**
     * Shared the same way with the mainFrame.height entry.
     */
    public final static Integer defaultHeight = new Integer(750);
    public Integer getDefaultHeight() {
        return defaultHeight;
    }
    
    /**
     * Each row is a key followed by its default value. The rows are built once, when the class
     * initializes, so every Tree.font lookup captures whatever font UIManager holds at that
     * moment, and each buttonui font entry wraps that font in its own SimpleFontModel. Colors and
     * fonts are then shared by all instances.
     */
    private static final Object[][] defaults = {
        {"mainFrame.restoreOnStartup", Boolean.FALSE},
        {"mainFrame.x", new Integer(-1)},
        {"mainFrame.y", new Integer(-1)},
        {"mainFrame.width", defaultWidth},
        {"mainFrame.height", defaultHeight},

        {"action.about.label", "About"},
        {"action.antialiasing.label", "Antialiasing"},
        {"action.choose.label", "Please choose"},
        {"action.colorby.label", "Color By"},
        {"action.exit.label", "Exit"},
        {"action.helpgettingstarted.label", "Getting Started"},
        {"action.help.label", "Help Topics"},
        {"action.open.label", "Open"},
        {"action.opendatabase.label", "Open Database"},
        {"action.save.label", "Save"},
        {"action.saveas.label", "Save As"},
        {"action.preferences.label", "Preferences"},
        {"action.paintselected.label", "Paint Selected"},
        {"action.print.label", "Print screen"},
        {"action.reset.label", "Reset"},
        {"action.resetall.label", "All"},
        {"action.resetcolors.label", "Colors"},
        {"action.resetfilters.label", "Filters"},
        {"action.resetselection.label", "None"},
        {"action.selectall.label", "All"},
        {"action.copy.label", "Copy"},
        {"action.export.label", "Export"},
        {"action.probing.label", "Highlighting"},
        {"action.filtered.label", "Show filtered"},
        {"action.register.label", "Register"},
        {"action.showaverage.label", "Show average line"},
        {"action.showmedian.label", "Show median line"},
        {"action.zoomin.label", "In"},
        {"action.zoomout.label", "Out"},
        {"action.zoomreset.label", "Reset"},

        {"menu.file.label", "File"},
        {"menu.online.label", "Open Online Data"},
        {"menu.edit.label", "Edit"},
        {"menu.select.label", "Select"},
        {"menu.reset.label", "Reset"},
        {"menu.language.label", "Language"},
        {"menu.options.label", "Options"},
        {"menu.help.label", "Help"},
        {"menu.zoom.label", "Zoom"},
        
        {"label.zoom.label", "Zoom:"},
        {"label.theme.label", "Theme:"},
        {"label.focus.label", "Focus:"},
        
        {"header.geographiclocations.label", "Geographic Locations"},
        {"header.thematicsimilarities.label", "Thematic Similarities"},
        {"header.attributes.label", "Indicators"},
        {"header.samplequeries.label", "Sample Queries"},
        {"header.parallel.label", "Graphical view"},
        {"header.table.label", "Table view"},
        {"header.heatmap.label", "TreeMap"},

        {"selectionview.selected", "selected"},
        {"selectionview.active", "active"},

        {"list.activatefilter.tooltip", "Click to activate filter; Ctrl-click to combine filters"},
        {"list.deactivatefilter.tooltip", "Click to deactivate filter"},
        {"list.selectitem.tooltip", "Click to select item"},
        {"list.deselectitem.tooltip", "Click to deselect item"},

        {"preferences.title.label", "Preferences"},
        {"preferences.general.label", "General Options"},
        {"preferences.reopen_last_project.label", "Reopen last project on startup"},
        {"preferences.mainframe_restore_on_startup.label", "Restore window position and size on startup"},
        {"preferences.revert_to_default.label", "Revert to default"},
        {"preferences.apply.label", "Apply"},

        {"about.license", "Use of this software is subject to the terms of a license agreement and applicable export and import restrictions."},
        {"about.thirdparty", "This product includes software used under license from third parties, including Sun Microsystems, Inc., Incors GmbH, and Simba Management Limited. This product includes code licensed from RSA Security, Inc. Some portions licensed from IBM are available at http://oss.software.ibm.com/icu4j/. This product includes software developed by the Apache Software Foundation (http://www.apache.org/)."},
        {"about.copyright", "Copyright \u00a9 2001-2014 Example Software Ltd. All Rights Reserved."},

        // user and license key settings
        {"username", ""},
        {"licensekey", ""},

        // logo colors
        {"logo.macroColor", Color.darkGray},
        {"logo.focusColor", Color.white},

        {"buttonui.backgroundColor", new Color(165, 183, 207)},
        {"buttonui.textColor", new Color(0, 0, 0)},
        {"buttonui.font", new SimpleFontModel(UIManager.getFont("Tree.font"))},

        {"buttonui.help.backgroundColor", new Color(0, 128, 178)},
        {"buttonui.help.textColor", new Color(255, 255, 255)},
        {"buttonui.help.font", new SimpleFontModel(UIManager.getFont("Tree.font"))},
        
        {"buttonui.header.backgroundColor", new Color(0, 128, 178)},
        {"buttonui.header.textColor", new Color(255, 255, 255)},
        {"buttonui.header.font", new SimpleFontModel(UIManager.getFont("Tree.font"))},
        
        {"buttonui.listheader.backgroundColor", new Color(0, 128, 178)},
        {"buttonui.listheader.textColor", new Color(255, 255, 255)},
        {"buttonui.listheader.font", new SimpleFontModel(UIManager.getFont("Tree.font"))},

        {"buttonui.label.backgroundColor", new Color(165, 183, 207)},
        {"buttonui.label.textColor", new Color(0, 0, 0)},
        {"buttonui.label.font", new SimpleFontModel(UIManager.getFont("Tree.font"))},
        {"buttonui.label.align", new Integer(-1)}
    };
    
    /**
     * Returns the static array itself rather than a copy, so any change to it is seen by every
     * instance.
     */
    protected Object[][] getContents() {
        return defaults;
    }
    
    /**
     * Each key here also appears in defaults: the frame restore flag, position and size, plus
     * username and licensekey.
     */
    private static final String[] persistentKeys = {
    	"mainFrame.restoreOnStartup",
    	"mainFrame.x",
    	"mainFrame.y",
    	"mainFrame.width",
    	"mainFrame.height",

        "username",
        "licensekey",
    };
    /**
     * Returns the shared array; InfoScope passes it to its resource manager factory together with
     * this class.
     */
    public static String[] getPersistentKeys() {
    	return persistentKeys;
    }

}
