package com.daltevex.application.info.scope.v3.list.sync;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.index.Index;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.application.info.scope.v3.list.FilterableList;

import java.util.Vector;

public class VectorCounter {

    private final FilterableList list;

    private final Index dataModel;

	private final SelectionModel join;

	private Vector counts;

	/**
	 * The counts must exist before the three listeners are added, because each one reads or
	 * changes them.
	 */
	public VectorCounter(Index dataModel, FilterableList list, SelectionModel join, ColumnModel filter, Selection highlight) {
        this.list = list;
        this.dataModel = dataModel;
        this.join = join;
        dataModel.addListener(new VectorCounterBackref(this));

        init();

        list.addSelectionListener(new VectorCountListener(this, dataModel, join, filter));
        list.getHighlightModel().addHighlightListener(new VectorIndexListener(this, dataModel, filter, highlight));
        join.addListener(new VectorJoinListener(this, dataModel, list));
	}

	private int countOf(int index) {
		return ((Integer) counts.elementAt(index)).intValue();
	}

	/**
	 * Changes only the count, without touching the list selection; callers that need it updated
	 * use onSelect or onDeselect.
	 */
	final void increment(int row) {
		int c = countOf(row);
		counts.setElementAt(new Integer(c + 1), row);
	}

	final void decrement(int row) {
		int c = countOf(row);
		counts.setElementAt(new Integer(c - 1), row);
	}

	/**
	 * The group is selected only on the step from 0 to 1, and onDeselect clears it only on the
	 * step back to 0. For example, two selected rows give a count of 2, and the group stays
	 * selected until both are deselected.
	 */
	final void onSelect(Object source, int row) {
		list.isSelected(row);
		increment(row);
		if (countOf(row) == 1) {
			list.setSelected(getKey(), row, true);
		}
	}

	final void onDeselect(Object source, int row) {
		decrement(row);
		if (countOf(row) == 0) {
			list.setSelected(getKey(), row, false);
		}
	}

	/**
	 * One count is kept per list entry. Each selected joined row of a group adds 1 through
	 * onSelect.
	 */
	private void init() {
		counts = new Vector(list.getItemCount());

        // Initialization
        for (int m = 0; m < list.getItemCount(); m++) {
            counts.addElement(new Integer(0));
        }

        // Determine index selection
        for (int index = 0; index < dataModel.getValueCount(); index++) {
            for (int m = 0; m < dataModel.getRowCount(index); m++) {
                if (join.isSelected(dataModel.getRow(index, m))) {
                    onSelect(getKey(), index);
                }
            }
        }
	}

    final Object getKey() {
        return this;
    }
}
