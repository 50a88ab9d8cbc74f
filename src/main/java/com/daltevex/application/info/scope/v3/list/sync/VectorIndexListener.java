/*
 * Maps a list highlight change onto the highlight Selection. A group that resolves to one shown
 * row selects that row, and every other case clears the selection.
 */
package com.daltevex.application.info.scope.v3.list.sync;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.index.Index;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.list.ListHighlightEvent;
import com.daltevex.application.info.scope.v3.list.ListHighlightListener;

class VectorIndexListener implements ListHighlightListener {
    final Index dataModel;
    final ColumnModel filter;
    final Selection highlight;
    final VectorCounter counter;
    VectorIndexListener(VectorCounter counter, Index dataModel, ColumnModel filter, Selection highlight) {
        this.counter = counter;
        this.dataModel = dataModel;
        this.filter = filter;
        this.highlight = highlight;
    }

    /**
     * Only a group holding exactly one row sets that row as the view selection, and only if the
     * filter shows it. All other cases clear the selection with -1.
     */
    public void highlightChanged(final ListHighlightEvent e) {
        // Highlights sourced by the counter are ignored, and the event's index is read as a group
        // index. Example: group 7 holding only row 42 selects 42 when the filter shows row 42 and
        // -1 when it hides it. A group of two rows, or a negative index, gives -1.
        if (counter.getKey() != e.getSource()) {
            int idx = e.getIndexText();

            if (idx >= 0) {
                if (dataModel.getRowCount(idx) == 1) {
                    final int mainIndex = dataModel.getRow(idx, 0);
                    if (filter.isRowVisible(mainIndex)) {
                        highlight.setSelection(counter.getKey(), mainIndex);
                    } else {
                        highlight.setSelection(counter.getKey(), -1);
                    }
                } else {
                    highlight.setSelection(counter.getKey(), -1);
                }
            } else {
                highlight.setSelection(counter.getKey(), -1);
            }
        }
    }
}
