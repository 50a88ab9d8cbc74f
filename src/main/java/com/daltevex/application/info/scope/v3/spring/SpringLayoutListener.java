/*
 * Keeps a spring view in step with its zoom range. With no layout it rereads the bounds; otherwise
 * it applies each step of the layout in turn. Either way the point cache is cleared before
 * repainting.
 */
package com.daltevex.application.info.scope.v3.spring;

import com.daltevex.application.info.scope.v3.zoom.Layout;
import com.daltevex.application.info.scope.v3.zoom.LayoutEvent;
import com.daltevex.application.info.scope.v3.zoom.LayoutListener;
import com.daltevex.application.info.scope.v3.zoom.Range;

class SpringLayoutListener implements LayoutListener {
    SpringLayoutListener(SpringView springView) {
        this.view = springView;
    }

    public void onLayoutChanged(LayoutEvent e) {
        Layout layout = e.getLayout();
        if (layout == null) {
            view.updateBounds();
            view.pointCache.clear();
            view.repaint();
        } else {
            Range state = new Range();
            do {
                // The range from a step is applied even when step reports no more, so the final
                // state always reaches the view.
                final boolean hasMore = layout.step(state);
                view.setRange(state.getXMin(),
                        state.getXMax(), state.getYMin(), state
                                .getYMax());
                view.pointCache.clear();
                view.repaint();
                if (!hasMore) {
                    break;
                }
            } while (Boolean.TRUE.booleanValue());
        }
    }

    final SpringView view;
}
