/*
 * Scope module that docks a JIDE pivot table at the bottom of the window, built over the raw data
 * of the controller's current info. init must run first, since every other method reads the
 * controller or the data context it stores.
 */
package com.daltevex.application.info.scope.v3.pivot;

import com.jidesoft.pivot.PivotDataModel;
import com.jidesoft.pivot.PivotTablePane;
import com.daltevex.application.info.scope.v3.InfoScopeController;
import com.daltevex.application.info.scope.v3.ScopeModule;
import com.daltevex.application.info.session.DataContext;
import com.daltevex.data.DataTableModel;
import com.daltevex.docking.Anchor;
import com.daltevex.docking.DecoratedDockable;
import com.daltevex.docking.Dockable;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

public class PivotPlugin extends ScopeModule {
    private InfoScopeController context;
    private DataContext datasetModel;

    public void init(InfoScopeController controller) {
        context = controller;
        datasetModel = context.getCurrentInfo();
    }

    public Dockable createDockable() {
        // The title comes from the filter model's label entry and defaults to "Pivot Table".
        String text = (String) context.getFilterModel().get("header.pivot.label", "Pivot Table");
        return new DecoratedDockable(createComponent(), text, new ImageIcon(getClass().getResource("icon16x16.png")));
    }

    public Anchor getAnchor() {
        return com.daltevex.docking.Anchor.SOUTH;
    }

    public boolean isEnabled() {
        return context.isEmbedded();
    }

    public JComponent createComponent() {
        // Each call wraps the current raw data in new table and pivot models.
        DataTableModel table = new DataTableModel(datasetModel.getRawData());
        PivotDataModel model = new PivotDataModel(table);
        return new PivotTablePane(model);
    }

}
