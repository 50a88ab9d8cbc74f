/*
 * Index listener that only keeps a reference to its FilterCounter; it declares no methods here.
 */
package com.daltevex.application.info.scope.v3.geo.binding;

import com.daltevex.application.info.scope.v3.index.IndexListener;

class FilterCounterListener implements IndexListener {

    final FilterCounter owner;

    FilterCounterListener(FilterCounter owner) {
        this.owner = owner;
    }
}
