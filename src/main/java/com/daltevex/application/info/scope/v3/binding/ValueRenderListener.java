/*
 * Forwards each color change to the binder's renderer, reading the row's current color from the
 * color map rather than from the event.
 */
package com.daltevex.application.info.scope.v3.binding;

import com.daltevex.application.info.scope.v3.colormap.ColorEvent;
import com.daltevex.application.info.scope.v3.colormap.ColorListener;

class ValueRenderListener implements ColorListener {

    final RendererBinder binder;

    ValueRenderListener(RendererBinder binder) {
        this.binder = binder;
    }

    public void colorChanged(ColorEvent e) {
        binder.renderer.setColor(e.getIndex(), binder.valueStore.getColor(e.getIndex()));
    }
}
