package com.daltevex.application.info.scope.v3.list;

import com.daltevex.application.info.scope.v3.index.Index;

import java.util.Enumeration;
import java.util.TreeSet;
import java.util.Vector;

/**
 * The filter list of one column: one item per distinct value of the column's index. An item's
 * filter may be active (its check box), the item may be selected, and it is filtered (shown
 * ghosted) while none of its rows is visible. The list also keeps its first shown item, the
 * probed item and the items under the pointer, and is its own selection, filter, state, probe and
 * highlight model. Listeners are told on the caller's thread, only when a state really changes.
 */
public class DefaultFilterableList extends SearchableListModel implements FilterableList, ListProbeModel, ListHighlightModel {
    private final Index items;
    private final boolean[] active;
    private int activeCount;
    private final boolean[] filtered;
    private final TreeSet selected = new TreeSet();
    private int firstVisible;
    private int probeIndex = -1;
    private boolean probing;
    private int highlightedIndex = -1;
    private int textIndex = -1;

    private final Vector stateListeners = new Vector();
    private final Vector updateListeners = new Vector();
    private final Vector selectionListeners = new Vector();
    private final Vector filterListeners = new Vector();
    private final Vector visibilityListeners = new Vector();
    private final Vector probeListeners = new Vector();
    private final Vector highlightListeners = new Vector();

    /**
     * Every filter starts active, so the list filters nothing; no item is selected or filtered.
     */
    public DefaultFilterableList(Index items) {
        this.items = items;
        // Both arrays are sized once, but getItemCount reads the index each time it is called. The
        // index must therefore keep its value count for as long as this list exists.
        active = new boolean[items.getValueCount()];
        filtered = new boolean[items.getValueCount()];
        for (int i = 0; i < active.length; i++) {
            active[i] = true;
        }
        // Invariant: activeCount equals the number of true entries in active. An empty index
        // starts at 0, so isMarkersShown is true for it as well.
        activeCount = active.length;
    }

    public int getItemCount() {
        return items.getValueCount();
    }

    public Object getValueAt(int index) {
        return items.getValue(index);
    }

    public ListSearchModel getSearchModel() {
        return this;
    }

    public ListSelectionModel getSelectionModel() {
        return this;
    }

    public ListStateModel getStateModel() {
        return this;
    }

    public ListFilterModel getFilterModel() {
        return this;
    }

    public ListProbeModel getProbeModel() {
        return this;
    }

    public ListHighlightModel getHighlightModel() {
        return this;
    }

    // Filter check boxes

    public boolean isFilterActive(int index) {
        // The index must lie between 0 and getItemCount() - 1, or the array throws.
        return active[index];
    }

    /**
     * The active count is updated before the listeners are told, so they read the new count.
     */
    public void setFilterActive(Object source, int index, boolean active) {
        if (this.active[index] != active) {
            this.active[index] = active;
            // This is the only place activeCount changes, which keeps it in step with the array.
            activeCount += active ? 1 : -1;
            // State listeners are told through onSelectionChanged first, and only after them the
            // update listeners.
            final ListSelectionEvent event = new ListSelectionEvent(source, this, index, active);
            for (Enumeration e = stateListeners.elements(); e.hasMoreElements();) {
                ((ListStateListener) e.nextElement()).onSelectionChanged(event);
            }
            final ListUpdateEvent update = new ListUpdateEvent(source, this);
            for (Enumeration e = updateListeners.elements(); e.hasMoreElements();) {
                ((ListUpdateListener) e.nextElement()).listUpdated(update);
            }
        }
    }

    public void setAllFiltersActive(Object source, boolean active) {
        for (int i = 0; i < getItemCount(); i++) {
            // Each item that changes sends its own pair of events, and items already in the wanted
            // state send none. Ten items that all change make twenty rounds of calls.
            setFilterActive(source, i, active);
        }
    }

    public int getActiveCount() {
        return activeCount;
    }

    public boolean isMarkersShown() {
        // This is true only while every filter is active, that is, while this list hides nothing.
        return activeCount == getItemCount();
    }

    /**
     * This list always keeps the rows of its active items.
     */
    public boolean isInverted() {
        return false;
    }

    public void addListener(ListStateListener listener) {
        stateListeners.addElement(listener);
    }

    public void addUpdateListener(ListUpdateListener listener) {
        updateListeners.addElement(listener);
    }

    /**
     * Nothing marks the items of this list, so its marker listeners are never told and not kept.
     */
    public boolean isMarked(int item) {
        return false;
    }

    public void addMarkerListener(ListListener l) {
    }

    // Filtered items

    public boolean isIndexFiltered(int index) {
        return filtered[index];
    }

    public void setFiltered(Object source, int index, boolean filtered) {
        // No count of filtered items is kept, so nothing else needs updating here.
        if (this.filtered[index] != filtered) {
            this.filtered[index] = filtered;
            final ListFilterEvent event = new ListFilterEvent(source, this, index, filtered);
            for (Enumeration e = filterListeners.elements(); e.hasMoreElements();) {
                ((ListFilterListener) e.nextElement()).filterChanged(event);
            }
        }
    }

    public void addFilterListener(ListFilterListener listener) {
        filterListeners.addElement(listener);
    }

    // Selection

    public boolean isSelected(int index) {
        // TreeSet keeps the indices in ascending order, so getSelectedIndices walks them from
        // lowest to highest.
        return selected.contains(new Integer(index));
    }

    /**
     * Listeners hear every change of an item through selectionAdded, whose event tells whether the
     * item is now selected.
     */
    public void setSelected(Object source, int index, boolean selected) {
        if (isSelected(index) != selected) {
            if (selected) {
                // The set changes before the event, so listeners that call isSelected see the new
                // state.
                this.selected.add(new Integer(index));
            } else {
                this.selected.remove(new Integer(index));
            }
            final ListSelectionEvent event = new ListSelectionEvent(source, this, index, selected);
            for (Enumeration e = selectionListeners.elements(); e.hasMoreElements();) {
                ((ListSelectionListener) e.nextElement()).selectionAdded(event);
            }
        }
    }

    /**
     * After every item, listeners hear through selectionRemoved, with index -1, that the rows
     * without a value take the same state.
     */
    public void setSelectedAll(Object source, boolean selected) {
        for (int i = 0; i < getItemCount(); i++) {
            setSelected(source, i, selected);
        }
        // This last event is sent even when no item changed, and even for an empty list.
        final ListSelectionEvent event = new ListSelectionEvent(source, this, -1, selected);
        for (Enumeration e = selectionListeners.elements(); e.hasMoreElements();) {
            ((ListSelectionListener) e.nextElement()).selectionRemoved(event);
        }
    }

    public void addSelectionListener(ListSelectionListener listener) {
        selectionListeners.addElement(listener);
    }

    public TreeSet getSelectedIndices() {
        // Returns the set itself, not a copy. Changing it directly sends no events.
        return selected;
    }

    // Scroll position

    /**
     * The first item shown, which the list's panel and scroll bar follow.
     */
    public int getFirstVisibleIndex() {
        return firstVisible;
    }

    /**
     * Scrolls the list so that it starts at the item.
     */
    public void setIndexVisible(Object source, int index) {
        if (firstVisible != index) {
            // Any int is stored as given. On a list of 10 items, setIndexHidden on item 9 stores
            // 10.
            firstVisible = index;
            final ListVisibilityEvent event = new ListVisibilityEvent(source, this, index);
            for (Enumeration e = visibilityListeners.elements(); e.hasMoreElements();) {
                ((ListVisibilityListener) e.nextElement()).visibilityChanged(event);
            }
        }
    }

    /**
     * Scrolls the list so that it starts just after the item.
     */
    public void setIndexHidden(Object source, int index) {
        // Hiding item 4 makes item 5 the first one shown.
        setIndexVisible(source, index + 1);
    }

    public void addVisibilityListener(ListVisibilityListener listener) {
        visibilityListeners.addElement(listener);
    }

    /**
     * Scroll listeners have nothing to be told, so they are not kept.
     */
    public void addListener(ListScrollListener listener) {
    }

    // Probe

    public boolean isProbing() {
        return probing;
    }

    public int getProbeIndex() {
        return probeIndex;
    }

    public void setProbeIndex(Object source, int index) {
        if (probeIndex != index) {
            // probeIndex starts at -1, meaning no item is probed.
            probeIndex = index;
            fireProbeChanged(source);
        }
    }

    public void setProbing(Object source, boolean probing) {
        if (this.probing != probing) {
            this.probing = probing;
            fireProbeChanged(source);
        }
    }

    public void addProbeListener(ListProbeListener listener) {
        probeListeners.addElement(listener);
    }

    private void fireProbeChanged(Object source) {
        // The event carries both the probe index and the probing flag, so a change of either one
        // sends the whole probe state.
        final ListProbeEvent event = new ListProbeEvent(source, this, probeIndex, probing);
        for (Enumeration e = probeListeners.elements(); e.hasMoreElements();) {
            ((ListProbeListener) e.nextElement()).probeChanged(event);
        }
    }

    // Items under the pointer: the check box of one, the text of another

    public int getHighlightedIndex() {
        return highlightedIndex;
    }

    public void setHighlightedIndex(int index) {
        // The current text index is kept; only the check box index changes.
        setHighlight(index, textIndex);
    }

    public int getTextIndex() {
        return textIndex;
    }

    public void setTextIndex(int index) {
        setHighlight(highlightedIndex, index);
    }

    public void clearHighlight() {
        // The value -1 for both indexes means nothing is under the pointer.
        setHighlight(-1, -1);
    }

    public void addHighlightListener(ListHighlightListener listener) {
        highlightListeners.addElement(listener);
    }

    private void setHighlight(int highlightedIndex, int textIndex) {
        // A change of both indexes sends one event, and no change sends none.
        if (this.highlightedIndex != highlightedIndex || this.textIndex != textIndex) {
            this.highlightedIndex = highlightedIndex;
            this.textIndex = textIndex;
            // The source is always this list itself, unlike the other events here, which pass on
            // the caller's source.
            final ListHighlightEvent event = new ListHighlightEvent(this, this, highlightedIndex, textIndex);
            for (Enumeration e = highlightListeners.elements(); e.hasMoreElements();) {
                ((ListHighlightListener) e.nextElement()).highlightChanged(event);
            }
        }
    }
}
