/*
 * Keeps every filterable list it creates and builds the titled, scrollable panel around a list
 * panel. addModel wraps an Index in a DefaultFilterableList and records it, so updateAll can later
 * reset the filters of all recorded models together. createPanel shares one ListRangeModel among
 * both scroll bars and the sync helpers, and routes mouse events from the panel and both bars to a
 * single handler. It then lays them out with ListLayout inside a TitledPanel named after the
 * action.
 */
package com.daltevex.application.info.scope.v3.list;

import com.daltevex.application.info.scope.v3.index.Index;
import com.daltevex.application.info.scope.v3.scrollbar.HorizontalScrollBar;
import com.daltevex.application.info.scope.v3.scrollbar.ListHorizontalScrollBar;
import com.daltevex.application.info.scope.v3.scrollbar.ListRangeModel;
import com.daltevex.application.info.scope.v3.scrollbar.ListScrollBar;
import com.daltevex.application.info.scope.v3.scrollbar.VerticalScrollBar;
import com.daltevex.application.info.scope.v3.list.sync.ResizeSync;
import com.daltevex.application.info.scope.v3.list.sync.ScrollSync;
import com.daltevex.layout.LayoutConstraint;
import com.daltevex.layout.ListLayout;
import com.daltevex.layout.ScrollBarConstraint;
import com.daltevex.resource.model.ResourceModel;
import com.daltevex.util.rendering.RenderingPreferences;
import com.daltevex.util.swing.TitledPanel;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Creates filterable list models and the titled panels that display them.
 */
public class ListViewFactory implements ListModel {
    /**
     * Raw Vector of every model returned by addModel, in creation order; only this factory adds to
     * it.
     */
    private final Vector models = new Vector();

    public FilterableList addModel(Index items) {
        final FilterableList model = new DefaultFilterableList(items);
        models.addElement(model);
        return model;
    }

    /**
     * For each recorded model, activates the filter of every item one by one and then calls the
     * bulk setter, passing source to each call.
     */
    public void updateAll(Object source) {
        final Enumeration enumeration = models.elements();
        while (enumeration.hasMoreElements()) {
            final FilterableList model = (FilterableList)enumeration.nextElement();
            for (int i = 0; i < model.getItemCount(); i++) {
                model.setFilterActive(source, i, true);
            }
            model.setAllFiltersActive(source, true);
        }
    }

    public JComponent createPanel(Action action, FilterableList listModel, AbstractListPanel listView, LayoutConstraint constraints, ResourceModel resources, RenderingPreferences renderHints) {
        // This range model is the one object that links both scroll bars, ResizeSync and
        // ScrollSync.
        final ListRangeModel rangeModel = new ListRangeModel(listModel);
        final VerticalScrollBar verticalScrollBar = new ListScrollBar(rangeModel, listModel, resources);
        final HorizontalScrollBar horizontalScrollBar = new ListHorizontalScrollBar(rangeModel, listModel, resources);
        // Shows or hides both scroll bars on each resize of the list panel.
        listView.addComponentListener(new ScrollbarVisibilityAdapter(this, listView, verticalScrollBar, horizontalScrollBar));

        // These constructors are called and their results dropped; no reference to them is kept
        // here.
        new MouseWheelHandler(listView, listModel);
        new ResizeSync(listView, rangeModel);
        new ScrollSync(listModel, rangeModel);
        // One handler receives mouse events from the list panel and from both scroll bars.
        final ListMouseHandler mouseHandler = new ListMouseHandler(this, listView);
        listView.addMouseListener(mouseHandler);
        horizontalScrollBar.addMouseListener(mouseHandler);
        verticalScrollBar.addMouseListener(mouseHandler);

        JPanel panel = new JPanel(new ListLayout());
        panel.add(listView, constraints);
        panel.add(horizontalScrollBar, new ScrollBarConstraint());

        panel.add(verticalScrollBar, new ScrollBarConstraint());
        // The title is the action's NAME value, cast to String.
        TitledPanel titledPanel = new TitledPanel((String) action.getValue(Action.NAME), renderHints);
        titledPanel.setContentContainer(panel);
        return titledPanel;
    }
}
