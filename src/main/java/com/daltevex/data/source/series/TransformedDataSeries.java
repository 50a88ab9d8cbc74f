package com.daltevex.data.source.series;

import com.daltevex.data.column.numeric.AbstractNumericColumn;
import com.daltevex.data.column.numeric.NumericColumn;
import com.daltevex.data.source.series.transform.Transform;

/**
 * A series whose values go through a transform as they are read.
 */
public class TransformedDataSeries extends AbstractNumericColumn {

    private final Transform transform;

    public TransformedDataSeries(NumericColumn series, Transform transform) {
        super(series);
        this.transform = transform;
    }

    public double getDouble(int row) {
        // The transform runs on every read and nothing is kept. A NaN from the source stays NaN.
        return transform.apply(getSourceValue(row));
    }
}
