/*
 * Plugs the parallel view into the scope module framework. init stores the controller and its
 * current DataContext, and it must run before the other methods, which read those fields. The
 * module is enabled only when that context has a parallel view. createDockable wraps a new panel
 * with a label and a 16x16 icon, and getAnchor places it on the east side.
 */
package com.daltevex.application.info.scope.v3.parallel;

import com.daltevex.application.info.scope.v3.InfoScopeController;
import com.daltevex.application.info.scope.v3.ScopeModule;
import com.daltevex.application.info.session.DataContext;
import com.daltevex.docking.Anchor;
import com.daltevex.docking.DecoratedDockable;
import com.daltevex.docking.Dockable;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

public class ParallelPlugin extends ScopeModule {

    private InfoScopeController context;
    private DataContext datasetModel;

    public ParallelPlugin() {
    }

    @Override
    public void init(InfoScopeController context) {
        this.context = context;
        this.datasetModel = context.getCurrentInfo();
    }

    @Override
    public boolean isEnabled() {
        return (datasetModel.getParallelView() != null);
    }

    @Override
    public Dockable createDockable() {
        String label = (String)context.getFilterModel().get("header.parallel.label", "Graphical view");
        // The icon name is resolved relative to the package of the runtime class.
        return new DecoratedDockable(createComponent(), label, new ImageIcon(getClass().getResource("icon16x16.png")));
    }

    @Override
    public Anchor getAnchor() {
        return Anchor.EAST;
    }

    /**
     * Creates the parallel view component
     *
     * @return the parallel view component, or null when there is no parallel view
     */
    public JComponent createComponent() {
        // Each call builds a new panel and points both actions at it. With no parallel view the
        // result is null, and createDockable passes that null on.
        if (datasetModel.getParallelView() != null) {
            ParallelPanel parallelPanel = new ParallelPanel(datasetModel.getParallelView(), datasetModel.getProperties(), context.getDataModel(), context.getRenderingSettings());
            // The panel is handed to the show-average and show-median actions right after it is built.
            context.getActions().getShowAverageAction().setParallelPanel(parallelPanel);
            context.getActions().getShowMedianAction().setParallelPanel(parallelPanel);
            return parallelPanel;
        }
        return null;
    }

}
