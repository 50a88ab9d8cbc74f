package com.daltevex.application.info.scope.v3.slider;

import com.daltevex.color.ColorPalette;
import com.daltevex.data.column.Column;
import com.daltevex.data.column.numeric.NumericColumn;
import com.daltevex.slider.model.RangeSliderModel;

/**
 * A range slider model that also exposes its data set size, filter, secondary data and palette.
 */
public interface DataRangeModel extends RangeSliderModel {
    public Column getFilter();

    public NumericColumn getSecondaryDataSet();

    public int getDataSize();

    public ColorPalette getPalette();
}
