/*
 * Repaints the owning list panel on each probe change, so the probed row is redrawn.
 */
package com.daltevex.application.info.scope.v3.list;

class ProbeRepaintListener implements ListProbeListener {

    final FilterListPanel panel;

    ProbeRepaintListener(FilterListPanel panel) {
        this.panel = panel;
    }

    public void probeChanged(ListProbeEvent event) {
        panel.repaint();
    }
}
