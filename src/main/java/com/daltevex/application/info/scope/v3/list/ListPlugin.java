/*
 * Plugs the list views into the scope application as a side-anchored dockable titled "List Views".
 * init must run before the other methods, because isEnabled and createComponent read the data
 * context it stores. The module is enabled only when that context offers a list data model.
 */
package com.daltevex.application.info.scope.v3.list;

import com.daltevex.application.info.scope.v3.InfoScopeController;
import com.daltevex.application.info.scope.v3.ScopeModule;
import com.daltevex.application.info.session.DataContext;
import com.daltevex.docking.Anchor;
import com.daltevex.docking.DefaultDockable;
import com.daltevex.docking.Dockable;

import javax.swing.JComponent;

public class ListPlugin extends ScopeModule {
    private InfoScopeController context;
    private DataContext datasetModel;

    @Override
    public void init(InfoScopeController context) {
        this.context = context;
        datasetModel = context.getCurrentInfo();
    }

    @Override
    public boolean isEnabled() {
        return datasetModel.getListView() != null;
    }

    @Override
    public Dockable createDockable() {
        return new DefaultDockable(createComponent(), "List Views", null);
    }

    @Override
    public Anchor getAnchor() {
        return Anchor.SIDE;
    }

    /**
     * Builds a DefaultListView from the context's list data model, a fresh ListViewFactory, the
     * context properties and the controller's rendering settings, and returns that view's
     * component.
     */
    public JComponent createComponent() {
        final ListViewFactory factory = new ListViewFactory();
        ListView listView = null;
        if (datasetModel.getListView() != null) {
            final ListDataModel listDataModel = datasetModel.getListView();
            listView = new DefaultListView(listDataModel, factory, datasetModel.getProperties(), context.getRenderingSettings());
        }

        return listView.getComponent();
    }
}
