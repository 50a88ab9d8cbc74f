/*
 * Treemap module for the info scope. init stores the controller and its current dataset, and must
 * run before anything else. Each createDockable call then builds a fresh treemap over that
 * dataset, wraps it in the size selector panel and docks it in the centre.
 */
package com.daltevex.application.info.scope.v3.treemap;

import com.daltevex.application.info.scope.v3.InfoScopeController;
import com.daltevex.application.info.scope.v3.ScopeModule;
import com.daltevex.application.info.session.DataContext;
import com.daltevex.data.DataTableModel;
import com.daltevex.docking.Anchor;
import com.daltevex.docking.DecoratedDockable;
import com.daltevex.docking.Dockable;
import com.daltevex.treemap.TreeMapView;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

public class TreemapPlugin extends ScopeModule {

    private InfoScopeController context;
	private DataContext datasetModel;

	static {
        // Runs once when the class loads, so the license is registered before any TreeMapView is
        // built.
        TreeMapView.setLicense("Example Licensee", "LICENSE-KEY-PLACEHOLDER");
	}

	@Override
	public void init(InfoScopeController context) {
		this.context = context;
		this.datasetModel = context.getCurrentInfo();
    }

	@Override
	public Dockable createDockable() {
        // The looked-up value is cast to String, so a non-String value under this key throws
        // ClassCastException.
        final String title = (String)context.getFilterModel().get("header.heatmap.label", "TreeMap");

        return new DecoratedDockable(createComponent(), title, new ImageIcon(getClass().getResource("icon16x16.png")));
	}

	@Override
	public Anchor getAnchor() {
		return Anchor.CENTER;
	}

    @Override
    public boolean isEnabled() {
        // The module is offered only when the controller is embedded.
        return context.isEmbedded();
    }

	public JComponent createComponent() {
        final DataTableModel tableModel = new DataTableModel(datasetModel.getDataModel());
        final TreeMapView treemap = new TreeMapView(tableModel);
        treemap.setRenderingHints(context.getRenderingSettings());

		return new SizeSelectorPanel(treemap, context);
	}
}
