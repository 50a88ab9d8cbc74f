package com.daltevex.data.matrix;

import com.daltevex.data.view.DataView;

/**
 * The numeric columns of a dataset, one parallel axis each.
 */
public interface MatrixModel extends DataView {
}
