/*
 * Index listener that only keeps the SelectionCounter it was created for; it declares no methods
 * here.
 */
package com.daltevex.application.info.scope.v3.geo.binding;

import com.daltevex.application.info.scope.v3.index.IndexListener;

class CounterListener implements IndexListener {

    final SelectionCounter owner;

    CounterListener(SelectionCounter owner) {
        this.owner = owner;
    }
}
