/*
 * Read access to legend entries by position. Each entry has a type, a label and a target, and
 * getCount gives the number of entries.
 */
package com.daltevex.application.info.scope.v3.legend;

public interface LegendSource {

    public String getType(int index);

    public String getLabel(int index);

    public String getTarget(int index);

    public int getCount();
}
