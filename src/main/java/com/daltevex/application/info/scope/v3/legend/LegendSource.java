package com.daltevex.application.info.scope.v3.legend;

/**
 * Describes legend entries by position, from 0 up to getCount() minus one.
 */
public interface LegendSource {

    public String getType(int column);

    public String getLabel(int column);

    public String getTarget(int column);

    public int getCount();
}
