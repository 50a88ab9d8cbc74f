/*
 * Links a Selection to a GeoModel. The constructor registers a FilterChangeHandler on the view,
 * which keeps the model's feature visibility in step with the current row.
 */
package com.daltevex.application.info.scope.v3.geo.binding;

import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.geo.GeoModel;
import com.daltevex.application.info.scope.v3.index.Index;

public class FilterBinder {

    public FilterBinder(GeoModel target, Index source, Selection view) {
        view.addListener(new FilterChangeHandler(this, view, source, target));
    }

    // Lets the listener ignore events fired by this binder itself.
    final Object identity() {
        return this;
    }
}
