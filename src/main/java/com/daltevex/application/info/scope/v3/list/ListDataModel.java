/*
 * Supplies the data behind the list views: per-index item text, label, description, Index and
 * filterable list model, plus the item count. It also exposes the selection, column filter,
 * highlight and resources, and registers model change listeners.
 */
package com.daltevex.application.info.scope.v3.list;

import com.daltevex.application.info.scope.v3.index.Index;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.resource.model.ResourceModel;

public interface ListDataModel {
    String getItemText(int index);

    Index getItem(int index);

    FilterableList getListModel(int index);

    int getSize();

    SelectionModel getSelection();

    ColumnModel getFilter();

    Selection getHighlight();

    String getItemLabel(int index);

    void addModelListener(ListModelListener l);

    String getItemDescription(int index);

    /**
     * The texts and values of the current language that the list panels show.
     */
    ResourceModel getResources();
}
