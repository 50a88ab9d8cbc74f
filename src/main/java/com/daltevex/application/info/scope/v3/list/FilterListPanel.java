/*
 * Draws a FilterableList as fixed-height rows through a pluggable MFilterListUI, which is chosen
 * from the current look and feel, and answers row and tooltip queries for mouse points. The
 * constructor stores the models, asks the UI for the cell size, clamps the top row and registers
 * listeners. Through those listeners, changes to filtering, selection, visibility, probing,
 * highlighting, resources or size repaint the panel. A point maps to a row by dividing its y by
 * the cell height and adding the top index. Points left of the UI's shift fall in the filter
 * toggle column.
 */
package com.daltevex.application.info.scope.v3.list;

import com.daltevex.application.info.scope.v3.list.plaf.BasicMFilterListUI;
import com.daltevex.application.info.scope.v3.list.plaf.MFilterListUI;
import com.daltevex.application.info.scope.v3.list.plaf.SynthMFilterListUI;
import com.daltevex.laf.LookAndFeelUtils;
import com.daltevex.resource.model.ResourceModel;
import com.daltevex.util.rendering.RenderingPreferences;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.UIManager;
import javax.swing.plaf.PanelUI;

public class FilterListPanel extends AbstractListPanel {
    private final FilterableList list;
    private final RenderingPreferences highlighter;
    /**
     * Row height is cellSize.height, set once in the constructor from the UI's updateSizes result.
     */
    private Dimension cellSize;
    /**
     * First row drawn, kept between 0 and itemCount minus rowCount by updateTopIndex.
     */
    private int topIndex;
    private final ResourceModel resources;

    /**
     * Creates a new filter list panel.
     *
     * @param list The list containing the items to display.
     */
    public FilterListPanel(FilterableList list, ResourceModel resources, RenderingPreferences highlighter) {
        this.list = list;
        this.highlighter = highlighter;
        this.resources = resources;
        // Hook, empty in this class, that ResourceRepaintListener also calls on every resource
        // change.
        onModelChanged(resources);
        resources.addResourceListener(new ResourceRepaintListener(this, resources));
        // getListUI() already works here because the JPanel constructor invoked the overridden
        // updateUI(). cellSize must be set before updateTopIndex, which reads it through
        // getRowCount.
        cellSize = getListUI().updateSizes(list);
        // Before layout the panel height is 0, so the row count used by this first clamp is 0.
        updateTopIndex();

        // Any non-null text registers the panel with the tooltip manager; the text actually shown
        // comes from getToolTipText(MouseEvent).
        setToolTipText("tool tip");

        list.addListener(new PanelRefreshListener(this));
        list.addVisibilityListener(new VisibilityRepaintListener(this));
        list.addSelectionListener(new SelectionRepaintListener(this));

        list.addUpdateListener(new ListUpdateRepaintListener(this));
        list.addFilterListener(new FilterRepaintListener(this));
        list.addMarkerListener(new ListRepaintAdapter(this));
        list.getProbeModel().addProbeListener(new ProbeRepaintListener(this));
        list.getHighlightModel().addHighlightListener(new HighlightRepaintListener(this));

        addComponentListener(new ResizeRepaintAdapter(this));

        // Tell the UI to update itself
        updateUI();
    }

    public void setListUI(MFilterListUI listUI) {
        super.setUI(listUI);
    }

    public void updateUI() {
        // A UI class registered under "MFilterListUI" in the UIManager defaults takes precedence;
        // otherwise the Synth or Basic delegate is picked by the active look and feel.
        if (UIManager.get(getUIClassID()) != null) {
            MFilterListUI listUI = (MFilterListUI) UIManager.getUI(this);
            setListUI(listUI);
        } else if (LookAndFeelUtils.isSynthLookAndFeel()) {
            setListUI(new SynthMFilterListUI());
        } else { // Aqua L&F, Metal L&F, et al.
            setListUI(new BasicMFilterListUI());
        }
    }

    /**
     * Casts the inherited ui field, which updateUI and setListUI fill with an MFilterListUI; getUI
     * returns the same object.
     */
    public MFilterListUI getListUI() {
        return (MFilterListUI) ui;
    }	@Override	public PanelUI getUI() {		return getListUI();	}


    public String getUIClassID() {
        return "MFilterListUI";
    }

    public RenderingPreferences getHighlighter() {
        return highlighter;
    }

    public int getTopIndex() {
        return topIndex;
    }

    public FilterableList getModel() {
        return list;
    }

    public int getFirstVisibleIndex() {
        return topIndex;
    }

    /**
     * Counts whole rows only: a 95 pixel tall panel with 20 pixel cells gives 4, and a
     * non-positive cell height gives 0.
     */
    public int getRowCount() {
        if (cellSize.height > 0) {
            return getHeight() / cellSize.height;
        } else {
            return 0;
        }
    }

    public String getToolTipText(MouseEvent event) {
        String tooltip = null;
        // True when the state model's active count equals the search model's item count.
        final boolean noFilters = list.getStateModel().getActiveCount() == list.getSearchModel().getItemCount();
        final int x = event.getX();
        final int index = rowAt(event.getPoint());
        // Rows past the last item get no tooltip, because Swing shows none for a null result.
        if (index < list.getItemCount()) {
            // In the toggle column, the deactivate text is offered only for an active filter while
            // noFilters is false; every other case gets the activate text.
            if (x < getListUI().getShift()) {
                if (list.isFilterActive(index) && !noFilters) {
                    tooltip = (String) resources.get("list.deactivatefilter.tooltip");
                } else {
                    tooltip = (String) resources.get("list.activatefilter.tooltip");
                }
            } else {
                // Filtered rows get neither the select nor the deselect tooltip.
                if (!list.isIndexFiltered(index)) {
                    if (list.isSelected(index)) {
                        tooltip = (String) resources.get("list.deselectitem.tooltip");
                    } else {
                        tooltip =  (String) resources.get("list.selectitem.tooltip");
                    }
                }
            }
        }
        return tooltip;
    }

    public Point getToolTipLocation(MouseEvent event) {
        // Places the tip 10 pixels right of the pointer and 14 below the top of the hovered row: y
        // 47 with 20 pixel rows gives 40 + 14 = 54.
        return new Point(event.getX() + 10, (event.getY() / cellSize.height) * cellSize.height + 14);
    }

    /**
     * y 47 with 20 pixel rows and top index 3 gives row 2 + 3 = 5. The result can exceed the item
     * count, so callers compare it with getItemCount.
     */
    protected int rowAt(Point point) {
        final int index = point.y / cellSize.height;
        return getFirstVisibleIndex() + index;
    }

    protected boolean isInToggleArea(Point point) {
        return point.x < ((MFilterListUI) ui).getShift();
    }

    /**
     * Clamps the list's first visible index so the last page stays full and the result is never
     * negative: 100 items, 10 rows and first index 95 give 90, while 5 items and 10 rows give 0.
     */
    final void updateTopIndex() {
        int newTopIndex = list.getFirstVisibleIndex();
        if (newTopIndex + getRowCount() > list.getItemCount() - 1) {
            newTopIndex = list.getItemCount() - getRowCount();
        }
        if (newTopIndex < 0) {
            newTopIndex = 0;
        }
        topIndex = newTopIndex;
    }

    void onModelChanged(ResourceModel resources) {
    }

    public ResourceModel getResources() {
        return resources;
    }
}
