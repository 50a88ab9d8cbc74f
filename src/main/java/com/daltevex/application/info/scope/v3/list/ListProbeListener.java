/*
 * Callback invoked with a ListProbeEvent when list probing changes.
 */
package com.daltevex.application.info.scope.v3.list;

public interface ListProbeListener {
    void probeChanged(ListProbeEvent e);
}
