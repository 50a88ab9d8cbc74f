package com.daltevex.data.source;

import com.daltevex.data.model.DataModel;

/**
 * Base of the row models that the views draw, such as the lines between two parallel axes.
 */
public abstract class AbstractDataModel implements DataModel {
}
