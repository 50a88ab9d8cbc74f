package com.daltevex.application.info.scope.v3.parallel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Segment coordinates depend on size, so the cache is dropped before the buffer is rebuilt at the
 * new size. The view is then painted again, since a paint that came before this event found no
 * buffer or the old one.
 */
class ResizeListener extends ComponentAdapter {
    final com.daltevex.application.info.scope.v3.parallel.ParallelView2 owner;

    ResizeListener(com.daltevex.application.info.scope.v3.parallel.ParallelView2 owner) {
        this.owner = owner;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        owner.segmentCache.clearCache();
        owner.refreshBuffer();
        owner.repaint();
    }
}
