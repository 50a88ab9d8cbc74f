/*
 * Builds the main scope view. It wires the data context's selection, column and color models into
 * binders and into the shared actions, creates the visualization plugins, initializes each one
 * with the controller, and docks the enabled ones above a toolbar. The content is a column that
 * holds the dock panel with a selection view above or below it. That position comes from a
 * settings key and is read again on each settings event through SelectionViewPositionListener. The
 * look-and-feel delegate is looked up in UIManager under this panel's own class ID, with Synth and
 * Basic delegates as fallbacks.
 */
package com.daltevex.application.info.scope.v3;

import com.daltevex.application.info.actions.ActionProvider;
import com.daltevex.application.info.scope.v3.binding.FilterValueBinder;
import com.daltevex.application.info.scope.v3.binding.RowActivationBinder;
import com.daltevex.application.info.scope.v3.binding.RowStateBinder;
import com.daltevex.application.info.scope.v3.binding.SelectionBinder;
import com.daltevex.application.info.scope.v3.geo.GeoPlugin;
import com.daltevex.application.info.scope.v3.geo.MGeoPlugin;
import com.daltevex.application.info.scope.v3.selection.SelectionView;
import com.daltevex.application.info.scope.v3.selection.SelectionViewBase;
import com.daltevex.application.info.scope.v3.list.ListPlugin;
import com.daltevex.application.info.scope.v3.parallel.ParallelPlugin;
import com.daltevex.application.info.scope.v3.pivot.PivotPlugin;
import com.daltevex.application.info.scope.v3.plot.PlotPlugin;
import com.daltevex.application.info.scope.v3.plaf.BasicInfoScopeMainPanelUI;
import com.daltevex.application.info.scope.v3.plaf.InfoScopeMainPanelUI;
import com.daltevex.application.info.scope.v3.plaf.SynthInfoScopeMainPanelUI;
import com.daltevex.application.info.scope.v3.spring.SpringPlugin;
import com.daltevex.application.info.scope.v3.table.TablePlugin;
import com.daltevex.application.info.scope.v3.treemap.TreemapPlugin;
import com.daltevex.application.info.session.DataContext;
import com.daltevex.docking.DockingPanel;
import com.daltevex.laf.LookAndFeelUtils;
import com.daltevex.layout.ColumnLayout;
import com.daltevex.layout.FillConstraint;
import com.daltevex.layout.InsetConstraint;
import com.daltevex.settings.model.SettingsModel;
import com.daltevex.application.ApplicationContext;
import com.daltevex.util.swing.ApplicationPanel;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.PanelUI;

public class InfoScopeMainPanel extends ApplicationPanel {

    /**
     * Plugins in registration order. The same order is used for init, for docking and by the reset
     * all action, which holds this very list.
     */
    private List plugins;
    private JPanel dockPanel;
    private SelectionViewBase selectionView;
    /**
     * Only "top" is tested for, so any other value puts the selection view below the dock panel.
     * It starts as "bottom", which is also the value used when the setting is absent.
     */
    private String selectionViewPosition = "bottom"; // can be "top" or "bottom"

    public InfoScopeMainPanel(InfoScopeController controller, Container container, DataContext context,
                              ActionProvider actions, SettingsModel settings, ApplicationContext applicationContext) {
        super(applicationContext);

        // applying the user selection
        if (settings != null) {
            // Runs before dockPanel and selectionView exist, so any relayout triggered here only
            // clears the panel. The relayout at the end of the constructor builds the real
            // content.
            applySelectionViewPosition(settings);

            // The listener makes the panel read the position again on each settings event it
            // receives. applySelectionViewPosition ignores events that leave the position
            // unchanged.
            settings.addListener(new SelectionViewPositionListener(this, settings));
        }

        new RowActivationBinder(context.getSelectionModel(), context.getColumnModel());
        new RowStateBinder(context.getColorMap(), context.getSelectionModel());
        new FilterValueBinder(context.getColorMap(), context.getColumnModel());
        new SelectionBinder(context.getPermutation(), context.getColorModel(), context.getSelectionModel(), context.getColorMap());

        //
        // plugins
        //
        plugins = new ArrayList();
        plugins.add(new SpringPlugin());
        plugins.add(new ParallelPlugin());
        plugins.add(new ListPlugin());
        plugins.add(new TablePlugin());
        plugins.add(new GeoPlugin());
        plugins.add(new MGeoPlugin());

        // The treemap, plot and pivot plugins are registered only in embedded mode, so they also
        // reach the reset all action and the dock only then.
        if (controller.isEmbedded()) {
            plugins.add(new TreemapPlugin());
            plugins.add(new PlotPlugin());
            plugins.add(new PivotPlugin());
        }

        // The print action is optional and may be null. When it is present, it gets the host
        // container as its parent.
        if (actions.getPrintAction() != null) {
            actions.getPrintAction().setParent(container);
        }

        // The probing action and the selection view are both handed the context's selection
        // object.
        actions.getProbingAction().setProbe(context.getSelection());

        //
        //  actions
        //
        actions.getSelectAllAction().setContext(context);
        actions.getExportAction().setModel(context);
        actions.getCopyAction().setModel(context);
        actions.getResetSelectionAction().setContext(context);
        actions.getResetColorsAction().setContext(context);
        actions.getResetColorsAction().setScope(context.getColorMap());
        actions.getResetFiltersAction().setContext(context);

        actions.getResetAllAction().setContext(context);
        actions.getResetAllAction().setScope(context.getColorMap());
        actions.getResetAllAction().setExtraAction(actions.getResetColorsAction());
        actions.getResetAllAction().setFilterAction(actions.getResetFiltersAction());
        // The reset all action gets the plugin list itself, not a copy, so it must be complete before
        // this call; later additions would be visible to the action too.
        actions.getResetAllAction().setPlugins(plugins);

        //
        // initialize plugins
        //
        for (Iterator it = plugins.iterator(); it.hasNext(); ) {
            // Every plugin is initialized, enabled or not. Enablement is checked only later, when
            // docking.
            ScopeModule scopeModule = (ScopeModule) it.next();
            scopeModule.init(controller);
        }

        // Created after plugin init and before docking. The controller is passed on to each
        // toolbar tab.
        InfoScopeToolBar infoScopeToolBar = new InfoScopeToolBar(controller);

        //
        // main panel
        //
        dockPanel = new JPanel(new MainPanelLayout(this));

        // toolbar
        dockPanel.add(infoScopeToolBar, "South");

        // layout
        setLayout(new ColumnLayout());

        // Any failure while building the selection view, errors included, is printed and leaves
        // selectionView null. relayout then lays out the dock panel alone.
        try {
            selectionView = new SelectionView(context.getSelectionModel(),
                    context.getColumnModel(),
                    context.getRawData(),
                    context.getColorMap(),
                    context.getSelection(),
                    context.getProperties(),
                    applicationContext);
            selectionView.setOpaque(false);

        } catch (Throwable e) {
            e.printStackTrace();
        }

        //
        // docking
        //
        DockingPanel dock = new DockingPanel();
        dock.setLeftSize(500);
        dock.setRightSize(300);
        dock.setBottomSize(320);

        //
        // plugins
        //
        for (int i = 0; i < plugins.size(); i++) {
            ScopeModule scopeModule = (ScopeModule) plugins.get(i);
            // Disabled plugins are initialized but never docked. A RuntimeException from one
            // plugin's dockable is printed and skipped, so the rest still dock. For example, if
            // GeoPlugin throws, MGeoPlugin is still added.
            if (scopeModule.isEnabled()) {
                try {
                    dock.addDockable(scopeModule.createDockable(), scopeModule.getAnchor());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }

        dockPanel.add(dock, "Center");
        dockPanel.add(infoScopeToolBar, "South");

        // Builds the final content now that dockPanel exists, together with selectionView unless
        // its construction failed.
        relayout();
    }

    /**
     * Reads the position key, or uses "bottom" when the key is absent, and relayouts only when the
     * value differs from the current one. Example: with the current value "bottom" and "top"
     * stored, the field becomes "top" and relayout puts the selection view first. A second call
     * with "top" changes nothing.
     */
    void applySelectionViewPosition(SettingsModel settings) {
        if (settings.contains("infoscopemainpanel.selectionview.position")) {
            String selectionViewPosition = (String) settings.get("infoscopemainpanel.selectionview.position");
            if (this.selectionViewPosition == null || !this.selectionViewPosition.equals(selectionViewPosition)) {
                this.selectionViewPosition = selectionViewPosition;
                relayout();
            }
        } else {
            String selectionViewPosition = "bottom";
            if (this.selectionViewPosition == null || !this.selectionViewPosition.equals(selectionViewPosition)) {
                this.selectionViewPosition = selectionViewPosition;
                relayout();
            }
        }
    }

    /**
     * Rebuilds the content with the selection view placed above or below the dock panel.
     */
    private void relayout() {
        // remove old
        removeAll();

        // Add order decides the position: the selection view is added before the dock panel for
        // "top" and after it for any other value.
        if (selectionViewPosition.equals("top") && selectionView != null) {
            add(selectionView, new InsetConstraint(2, 2, 2, 2));
        }

        // Null during the constructor's early call to applySelectionViewPosition.
        if (dockPanel != null) {
            add(dockPanel, new FillConstraint());
        }

        if (!selectionViewPosition.equals("top") && selectionView != null) {
            add(selectionView, new InsetConstraint(2, 2, 2, 2));
        }

        this.validate();
    }


    /////////////////////////////////////////////
    // InfoScopeMainPanelUI access
    /////////////////////////////////////////////

    public void setInfoScopeUI(InfoScopeMainPanelUI ui) {
        super.setUI(ui);
    }


    /**
     * Resets the UI property with the value from the current look and feel.
     *
     * @see javax.swing.JComponent#updateUI
     */
    public void updateUI() {
        // A UI class registered in UIManager under this panel's class ID takes precedence.
        // Otherwise the delegate depends on whether the current look and feel is Synth.
        if (UIManager.get(getUIClassID()) != null) {
            setInfoScopeUI((InfoScopeMainPanelUI) UIManager.getUI(this));
        } else {
            if (LookAndFeelUtils.isSynthLookAndFeel()) {
                setInfoScopeUI(new SynthInfoScopeMainPanelUI());
            } else {
                setInfoScopeUI(new BasicInfoScopeMainPanelUI());
            }
        }
    }


    /**
     * Casts the installed delegate, so any PanelUI installed other than through setInfoScopeUI
     * must also be an InfoScopeMainPanelUI.
     */
    public InfoScopeMainPanelUI getInfoScopeUI() {
        return (InfoScopeMainPanelUI) ui;
    }

    public String getUIClassID() {
        return "InfoScopeMainPanelUI";
    }

    public PanelUI getUI() {
        return getInfoScopeUI();
    }
}
