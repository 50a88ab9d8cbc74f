package com.daltevex.application.info.scope.v3.spring;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SpringResizeListener extends ComponentAdapter {
    SpringResizeListener(SpringView springView) {
        this.view = springView;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        view.getSize();
        // Pixel positions depend on the size, so the cache is cleared on resize.
        view.pointCache.clear();
        view.repaint();
    }

    final SpringView view;
}
