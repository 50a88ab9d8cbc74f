/*
 * Data model exposing two numeric series over the same rows: whether each is defined per row,
 * their values, each series' minimum and maximum used for pixel mapping, the row count and
 * row-data listener registration.
 */
package com.daltevex.application.info.scope.v3.parallel;

import com.daltevex.data.model.DataModel;
import com.daltevex.data.column.numeric.NumericColumn;

public interface ParallelModel extends DataModel {
    boolean isFirstDefined(int row);

    boolean isSecondDefined(int row);

    NumericColumn getFirstSeries();

    NumericColumn getSecondSeries();

    double getFirstValue(int row);

    double getSecondValue(int row);

    double getFirstMin();

    double getSecondMin();

    double getFirstMax();

    double getSecondMax();

    int getRowCount();

    void addListener(RowDataListener listener);
}
