package com.daltevex.application.info.scope.v3.spring;

import java.awt.Color;
import java.io.Serializable;

// Model of the springs shown by a SpringCanvas
public interface SpringModel extends Serializable {

    /**
     * NaN when the row has no bounds.
     */
    float getMinValue(int index);

    float getMaxValue(int index);

    Object getLabel(int index);

    Object getHoverLabel(int index);

    int size();

    /**
     * Returns the color of the spring at the given index.
     */
    Color getColor(int index);

    /**
     * Notifies the listeners that the color of the spring at the given index changed.
     */
    void setColor(int index, Color color);

    int getSize(int index);

    /**
     * Replaces both bounds of one row and notifies the onValuesChanged listeners.
     */
    void setValues(int index, float min, float max);

    void addListener(SpringModelListener listener);
}
