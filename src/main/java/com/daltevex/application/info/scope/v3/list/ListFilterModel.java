/*
 * Marks list indices as filtered or not, with listeners for filter changes.
 */
package com.daltevex.application.info.scope.v3.list;

public interface ListFilterModel {
    boolean isIndexFiltered(int index);
    void setFiltered(Object source, int index, boolean filtered);
    void addFilterListener(ListFilterListener listener);
}
