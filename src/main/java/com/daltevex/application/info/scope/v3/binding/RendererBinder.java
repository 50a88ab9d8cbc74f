/*
 * Keeps a spring model's colors in step with a color map through a listener registered when
 * constructed.
 */
package com.daltevex.application.info.scope.v3.binding;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.colormap.ColorListener;
import com.daltevex.application.info.scope.v3.spring.SpringModel;

public class RendererBinder {

    SpringModel renderer;
    ColorMap valueStore;

    /**
     * Built before the constructor body assigns the fields; the listener reads them only when
     * events arrive, after registration.
     */
    private ColorListener valueListener = new ValueRenderListener(this);

    public RendererBinder(SpringModel renderer, ColorMap valueStore) {
        this.renderer = renderer;
        this.valueStore = valueStore;
        valueStore.addListener(valueListener);
    }
}
