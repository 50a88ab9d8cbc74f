package com.daltevex.application.info.scope.v3.scrollbar;

import com.daltevex.application.info.scope.v3.list.FilterableList;
import com.daltevex.model.change.ObservableModel;

/**
 * The bar along the bottom of a list view, moving over the same rows as the list's vertical
 * {@link ListScrollBar}; it takes the same arguments, but shows only the range.
 */
public class ListHorizontalScrollBar extends HorizontalScrollBar {

    public ListHorizontalScrollBar(ScrollRangeModel model, FilterableList list, ObservableModel dataModel) {
        // Copies the model's range before listening, so the bar is correct before the first
        // change.
        setValues(model.getValue(), model.getExtent(), model.getMinimum(), model.getMaximum());
        // One follower works both ways: model changes set the bar, and moves of the bar set the
        // model.
        RangeFollower follower = new RangeFollower(this, model);
        model.addChangeListener(follower);
        addAdjustmentListener(follower);
    }
}
