package com.daltevex.application.info.scope.v3.slider;

import com.daltevex.data.column.Column;
import com.daltevex.data.column.numeric.NumericColumn;
import com.daltevex.data.source.series.transform.Transform;
import com.daltevex.slider.model.RangeSliderModel;

/**
 * A range slider model that also exposes its data set size, filter, data, secondary data and
 * transform.
 */
public interface DataRangeModel extends RangeSliderModel {
    public Column getFilter();

    public NumericColumn getSecondaryDataSet();

    public int getDataSize();

    /**
     * The transform that took the data set to the secondary one, or null when they are the same.
     */
    public Transform getTransform();

    public NumericColumn getDataSet();

    /**
     * Takes the range back to the whole bounds, as wide as the maximum width allows; source is who
     * asked.
     */
    public void clampToBounds(Object source);
}
