/*
 * Adds two-sided access over the first and second accessors: side 0 reads the first, any other
 * side number reads the second, and the side count is 2.
 */
package com.daltevex.application.info.scope.v3.parallel;

import com.daltevex.data.source.AbstractDataModel;

/**
 * A two sided bundle of lines connecting two different axis.
 *
 */
public abstract class SidedAxisLayer extends AbstractDataModel implements ParallelModel {

    public double getSideValue(int row, int side) {
        if (side == 0) {
            return getFirstValue(row);
        } else {
            return getSecondValue(row);
        }
    }

    public boolean isSideDefined(int row, int side) {
        if (side == 0) {
            return isFirstDefined(row);
        } else {
            return isSecondDefined(row);
        }
    }

    public int getSideCount() {
        return 2;
    }

}
