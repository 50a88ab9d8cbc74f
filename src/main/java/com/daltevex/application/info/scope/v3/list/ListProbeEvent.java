/*
 * Immutable event carrying the source, the probe model, the probed index and whether probing is
 * on. None of these fields has a getter; toString prints all four.
 */
package com.daltevex.application.info.scope.v3.list;

public class ListProbeEvent {
    private final Object source;
    private final ListProbeModel probeModel;
    private final int index;
    private final boolean probing;

    public ListProbeEvent(Object source, ListProbeModel probeModel,
                          int index, boolean isProbing) {
        this.source = source;
        this.probeModel = probeModel;
        this.index = index;
        this.probing = isProbing;
    }

    public String toString() {
        return getClass().getName() + "[" +
                "source=" + source +
                ",listProbeModel=" + probeModel +
                ",index=" + index +
                ",isProbing=" + probing +
                "]";
    }
}
