/*
 * Builds the menu bar from the shared ActionProvider: file, edit, language, options and help
 * menus, with labels localized through LocalizedAction. Two switches shape it. A non-null applet
 * context drops file access, export, printing, exit, copy, preferences and local help. The
 * standalone flag adds industry browsing, the filtered toggle, and the context and property
 * entries of the options menu. The help menu is the only part rebuilt after construction:
 * updateHelpMenu clears it and refills it from a legend source when one is given, or otherwise
 * from local help or an online documentation link. The constructor calls it once with no legend.
 */
package com.daltevex.application.info.scope.v3;

import com.daltevex.application.info.actions.ActionProvider;
import com.daltevex.application.info.actions.EditPropertiesAction;
import com.daltevex.application.info.actions.IndustryBrowserAction;
import com.daltevex.application.info.actions.LoadIndicatorsAction;
import com.daltevex.application.info.actions.OpenUrlAction;
import com.daltevex.application.info.actions.ReloadPropertiesAction;
import com.daltevex.application.info.scope.v3.legend.LegendSource;
import com.daltevex.data.table.IndicatorSet;
import com.daltevex.i18n.ResourceManager;
import com.daltevex.settings.SettingsProvider;
import com.daltevex.application.ApplicationContext;
import com.daltevex.util.context.ApplicationContextMenu;
import com.daltevex.util.help.BrowseUrlAction;
import com.daltevex.util.help.HelpAction;
import com.daltevex.util.swing.ApplicationMenuBar;
import com.daltevex.util.swing.action.ActionEntry;
import com.daltevex.util.swing.action.LocalizedAction;
import com.daltevex.util.swing.menu.RadioMenuItem;
import com.daltevex.util.swing.menu.ToggleMenuItem;
import com.daltevex.util.swing.options.ApplicationOptionsMenu;
import com.daltevex.util.swing.options.type.OptionsType;

import java.applet.AppletContext;
import java.awt.Component;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

public class InfoScopeMenuBar extends ApplicationMenuBar {
    private JMenu languageMenu;
    /**
     * Null until the constructor assigns it. updateHelpMenu does nothing while the field is null.
     */
    private JMenu helpMenu;
    private final ActionProvider actions;
    /**
     * Localization source for menu labels and help actions. It is also set as the model of the
     * reload properties action.
     */
    private final ResourceManager settings;
    /**
     * Null when not running in an applet. Besides gating menu entries, it is handed to each browse
     * action built from a legend.
     */
    private AppletContext appletContext;

    /**
     * Menus go onto the bar in the order file, edit, language, options, help. Entries added to the
     * options menu after the help menu still appear, because the options menu object itself is
     * already on the bar.
     */
    public InfoScopeMenuBar(final InfoScopeController controller, final Component component, ActionProvider actions, boolean standalone, ResourceManager settings, SettingsProvider currentInfo, ApplicationContext mApplicationContext, AppletContext appletContext) {
        super(mApplicationContext);

        this.actions = actions;
        this.settings = settings;
        this.appletContext = appletContext;

        //
        // file menu
        //
        JMenu fileMenu = new JMenu(new LocalizedAction("menu.file.label", settings));

        // Open and open database entries are added only outside an applet, and each only when its
        // provider returns non-null.
        if (appletContext == null) {
            if (actions.getOpenAction() != null) {
                fileMenu.add(actions.getOpenAction());
            }

            if (actions.getOpenDatabaseAction() != null) {
                fileMenu.add(actions.getOpenDatabaseAction());
            }
        }

        // The online data menu needs the open action for downloaded models, so it is omitted when
        // there is no open action or when running as an applet.
        if (actions.getOpenAction() != null && appletContext == null) {
            // This label is localized through currentInfo's settings, not through the
            // ResourceManager used for the other menus.
            JMenu onlineMenu = new JMenu(new LocalizedAction("menu.online.label", currentInfo.getSettings()));
            fileMenu.add(onlineMenu);

            // Each dataset entry sits in its own try, so a malformed URL drops only that entry and
            // the rest are still added. Every entry loads its model file from its URL through the
            // shared open action.
            JMenu dataModels = new JMenu("Acme");
            onlineMenu.add(dataModels);

            try {
                dataModels.add(new OpenUrlAction(actions.getOpenAction(), "Prices and Earnings around the Globe 2012", new URL("http://download.vendor.example/infoscope/Prices%20and%20Earnings%20around%20the%20Globe%202012.mis"), component));
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
            }

            try {
                dataModels.add(new OpenUrlAction(actions.getOpenAction(), "Prices and Earnings around the Globe 2009", new URL("http://download.vendor.example/infoscope/Prices%20and%20Earnings%20around%20the%20Globe%202009.mis"), component));
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
            }

            try {
                dataModels.add(new OpenUrlAction(actions.getOpenAction(), "Index of Economic Freedom 2007", new URL("http://download.vendor.example/infoscope/Index%20of%20Economic%20Freedom%202007.mis"), component));
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
            }
            try {
                dataModels.add(new OpenUrlAction(actions.getOpenAction(), "WEF Global Competitiveness 2006-2007", new URL("http://download.vendor.example/infoscope/WEF%20Global%20Competitiveness%202006-2007.mis"), component));
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
            }
            try {
                dataModels.add(new OpenUrlAction(actions.getOpenAction(), "WEF Travel and Tourism Competitiveness 2007", new URL("http://download.vendor.example/infoscope/WEF%20Travel%20and%20Tourism%20Competitiveness%202007.mis"), component));
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
            }
            try {
                dataModels.add(new OpenUrlAction(actions.getOpenAction(), "WEF Global Information Technology Report 2003-2004", new URL("http://download.vendor.example/infoscope/WEF%20Global%20Information%20Technology%20Report%202003-2004.mis"), component));
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
            }
            try {
                dataModels.add(new OpenUrlAction(actions.getOpenAction(), "UNDP Human Development 2006", new URL("http://download.vendor.example/infoscope/UNDP%20Human%20Development%202006.mis"), component));
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
            }

            try {
                dataModels.add(new OpenUrlAction(actions.getOpenAction(), "KOF Index of Globalization 2006", new URL("http://download.vendor.example/infoscope/KOF%20Index%20of%20Globalization%202006.mis"), null));
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
            }

            try {
                dataModels.add(new OpenUrlAction(actions.getOpenAction(), "IEA Key World Energy Statistics 2006", new URL("http://download.vendor.example/infoscope/IEA%20Key%20World%20Energy%20Statistics%202006.mis"), component));
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
            }

            try {
                dataModels.add(new OpenUrlAction(actions.getOpenAction(), "WB Governance Indicators 1996-2005", new URL("http://download.vendor.example/infoscope/WB%20Governance%20Indicators%201996-2005.mis"), null));
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
            }

            try {
                dataModels.add(new OpenUrlAction(actions.getOpenAction(), "Swiss Cities Ranking 2003", new URL("http://download.vendor.example/infoscope/Swiss%20Cities%20Ranking%202003.mis"), component));
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
            }

            try {
                dataModels.add(new OpenUrlAction(actions.getOpenAction(), "Auto-Umweltliste VCS 2013-07-09", new URL("http://download.vendor.example/infoscope/Auto-Umweltliste%20VCS%202013-07-09%20Web.mis"), component));
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
            }

            try {
                dataModels.add(new OpenUrlAction(actions.getOpenAction(), "Lieferwagen-Umweltliste VCS 2013-09-25", new URL("http://download.vendor.example/infoscope/Lieferwagen-Umweltliste%20VCS%202013-09-25%20Web.mis"), component));
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
            }

            try {
                dataModels.add(new OpenUrlAction(actions.getOpenAction(), "World Climate", new URL("http://download.vendor.example/infoscope/World%20Climate.mis"), component));
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
            }

            try {
                dataModels.add(new OpenUrlAction(actions.getOpenAction(), "Swiss Tourism", new URL("http://download.vendor.example/infoscope/Swiss%20Tourism.mis"), component));
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
            }

            try {
                dataModels.add(new OpenUrlAction(actions.getOpenAction(), "Chemical Elements", new URL("http://download.vendor.example/infoscope/Chemical%20Elements.mis"), component));
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
            }

            JMenu onlineDataModels = new JMenu("Yahoo Finance");
            onlineMenu.add(onlineDataModels);

            // The industry browser entry is added only in a standalone run.
            if (standalone) {
                onlineDataModels.add(new IndustryBrowserAction(controller, component));
            }

            // One entry per IndicatorSet constant, in declaration order, each built from that
            // constant's label and code.
            for (IndicatorSet indicatorSet : IndicatorSet.values()) {
                onlineDataModels.add(new LoadIndicatorsAction(controller, indicatorSet.getLabel(), indicatorSet.getCode(), component));
            }

            // This separator closes the online block and is skipped along with it.
            fileMenu.add(new JSeparator());
        }

        // In an applet none of the file entries are added, so the file menu goes onto the bar with
        // no items.
        if (appletContext == null) {
            fileMenu.add(actions.getExportAction());
            // The separator is added only together with the print action, so a missing print
            // action leaves no doubled separator.
            if (actions.getPrintAction() != null) {
                fileMenu.add(new JSeparator());
                fileMenu.add(actions.getPrintAction());
            }
            fileMenu.add(new JSeparator());
            fileMenu.add(actions.getExitAction());
        }

        add(fileMenu);

        //
        // edit menu
        //
        JMenu editMenu = new JMenu(new LocalizedAction("menu.edit.label", settings));
        // Copy and its separator are the only edit entries dropped in an applet. The select and
        // reset submenus are always present.
        if (appletContext == null) {
            editMenu.add(actions.getCopyAction());

            editMenu.add(new JSeparator());
        }

        JMenu selectMenu = new JMenu(new LocalizedAction("menu.select.label", settings));
        selectMenu.add(actions.getSelectAllAction());
        selectMenu.add(actions.getResetSelectionAction());
        editMenu.add(selectMenu);

        // reset menu
        JMenu resetMenu = new JMenu(new LocalizedAction("menu.reset.label", settings));
        // Reset all comes last. InfoScopeMainPanel gives it the reset colors and reset filters
        // actions listed just above it.
        resetMenu.add(actions.getResetColorsAction());
        resetMenu.add(actions.getResetFiltersAction());
        resetMenu.add(actions.getResetAllAction());
        editMenu.add(resetMenu);

        add(editMenu);

        //
        // language menu
        //
        languageMenu = new JMenu(new LocalizedAction("menu.language.label", settings));

        // The shared ButtonGroup makes the language radio items mutually exclusive. One item is
        // built per entry of the action array, in array order.
        ButtonGroup buttonGroup = new ButtonGroup();
        for (int i = 0; i < actions.getActionArray().length; i++) {
            ActionEntry language = actions.getActionArray()[i];
            RadioMenuItem menuItem = new RadioMenuItem(language);
            buttonGroup.add(menuItem);
            languageMenu.add(menuItem);
        }

        add(languageMenu);
        languageMenu.setVisible(true);

        //
        // options menu
        //
        JMenu optionsMenu = new JMenu(new LocalizedAction("menu.options.label", settings));

        optionsMenu.add(new ToggleMenuItem(actions.getShowAverageAction()));

        optionsMenu.add(new ToggleMenuItem(actions.getShowMedianAction()));

        optionsMenu.add(new JSeparator());
        //
        // antialiasing
        //
        optionsMenu.add(new ToggleMenuItem(actions.getAntialiasingAction()));

        optionsMenu.add(new JSeparator());
        optionsMenu.add(new ToggleMenuItem(actions.getProbingAction()));

        // The filtered toggle is offered only in a standalone run.
        if (standalone) {
            optionsMenu.add(new ToggleMenuItem(actions.getFilteredAction()));
        }
        if (appletContext == null) {
            optionsMenu.add(new JSeparator());
            optionsMenu.add(actions.getPreferencesAction());
        }

        add(optionsMenu);

        //
        // help menu
        //
        helpMenu = new JMenu(new LocalizedAction("menu.help.label", settings));
        // Must come after helpMenu is assigned, because updateHelpMenu does nothing while the
        // field is null. Passing null selects the default help entries.
        updateHelpMenu(null);

        add(helpMenu);

        // Appended to the options menu after that menu is already on the bar, and only for a
        // standalone run outside an applet.
        if (appletContext == null && standalone) {
            optionsMenu.add(new JSeparator());
            optionsMenu.add(new ApplicationOptionsMenu(component, currentInfo, OptionsType.STANDARD));
        }

        // These entries depend on the standalone flag alone, so they also appear when an applet
        // context is set.
        if (standalone) {
            optionsMenu.add(new JSeparator());
            EditPropertiesAction editPropertiesAction = new EditPropertiesAction();
            ReloadPropertiesAction reloadPropertiesAction = new ReloadPropertiesAction();
            optionsMenu.add(new ApplicationContextMenu(mApplicationContext));

            optionsMenu.add(new JSeparator());
            optionsMenu.add(editPropertiesAction);
            reloadPropertiesAction.setModel(settings);
            optionsMenu.add(reloadPropertiesAction);
        }

        this.validate();
    }

    /**
     * Clears the help menu and fills it again. With a legend, each entry of type "url" becomes a
     * browse item for its target under its label, and any other type is only reported on standard
     * error. Example: a legend whose types are "url" and "pdf" yields one browse item and an error
     * line for "pdf", then a separator because the count is two. With no legend, local help is
     * used outside an applet when a help set exists; otherwise a single online documentation link
     * is added. The optional update checker and look-and-feel menu, then the about action, follow
     * every branch.
     */
    public void updateHelpMenu(LegendSource legend) {
        if (helpMenu != null) {
            helpMenu.removeAll();
            if (legend != null) {
                for (int i = 0; i < legend.getCount(); i++) {
                    String type = legend.getType(i);
                    String mapKey = legend.getLabel(i);
                    String path = legend.getTarget(i);

                    if ("url".equals(type)) {
                        BrowseUrlAction urlAction = new BrowseUrlAction(path, mapKey, appletContext);
                        helpMenu.add(new JMenuItem(urlAction));
                    } else {
                        System.err.println("Unknown type " + type);
                    }
                }

                // An empty legend adds no items and no separator.
                if (legend.getCount() > 0) {
                    helpMenu.add(new JSeparator());
                }
            } else if (appletContext == null && HelpAction.getHelpSet() != null) {
                // Two help-set topics: a getting-started tutorial and the general help overview.
                HelpAction helpAction = new HelpAction("tutorial", "action.helpgettingstarted.label", settings);
                HelpAction overviewAction = new HelpAction("overview", "action.help.label", settings);

                JMenuItem helpItem = new JMenuItem(helpAction);
                JMenuItem overviewItem = new JMenuItem(overviewAction);

                helpMenu.add(helpItem);
                helpMenu.add(overviewItem);

                helpMenu.add(new JSeparator());
            } else {
                // applet mode or no help maps found
                BrowseUrlAction helpAction = new BrowseUrlAction("http://www.vendor.example/public/products/infoscope/documentation/en/", "action.helpgettingstarted.label", settings);
                // Reached in an applet or when no help set is available. It offers a single link
                // to the online documentation.
                JMenuItem helpItem = new JMenuItem(helpAction);
                helpMenu.add(helpItem);

                helpMenu.add(new JSeparator());
            }

            // update check
            try {
                // NoClassDefFoundError is caught so the menu still builds when the update
                // checker's classes cannot be loaded. In that case the entry and its separator are
                // left out.
                if (actions.getUpdateChecker() != null) {
                    helpMenu.add(actions.getUpdateChecker());
                    helpMenu.add(new JSeparator());
                }
            } catch (NoClassDefFoundError ncdfe) {
            }

            // The look-and-feel menu is offered only outside an applet, and only when the provider
            // supplies one.
            if (actions.getLookAndFeelMenu() != null && appletContext == null) {
                helpMenu.add(actions.getLookAndFeelMenu());
            }

            // About is always the last entry, whichever branch ran above.
            helpMenu.add(actions.getAboutAction());

            helpMenu.validate();
        }
    }

    public JMenu getLanguageMenu() {
        return languageMenu;
    }
}
