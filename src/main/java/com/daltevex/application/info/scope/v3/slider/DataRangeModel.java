package com.daltevex.application.info.scope.v3.slider;

import com.daltevex.data.filter.DataFilter;
import com.daltevex.data.table.model.DataSet;
import com.daltevex.color.ColorPalette;
import com.daltevex.slider.model.RangeSliderModel;

/**
 * A range slider model that also exposes its data set size, filter, secondary data and palette.
 */
public interface DataRangeModel extends RangeSliderModel {
    public DataFilter getFilter();

    public DataSet getSecondaryDataSet();

    public int getDataSize();

    public ColorPalette getPalette();
}
