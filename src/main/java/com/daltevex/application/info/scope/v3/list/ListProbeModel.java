/*
 * Holds whether a list is being probed and at which index, with listeners for probe changes.
 */
package com.daltevex.application.info.scope.v3.list;

public interface ListProbeModel {
    boolean isProbing();

    int getProbeIndex();

    void setProbeIndex(Object source, int index);

    void setProbing(Object source, boolean probing);

    void addProbeListener(ListProbeListener listener);
}
