/*
 * Index listener that only holds the SelectionBinder that registered it; it declares no methods
 * here.
 */
package com.daltevex.application.info.scope.v3.geo.binding;

import com.daltevex.application.info.scope.v3.index.IndexListener;

class OwnerListener implements IndexListener {

    final SelectionBinder owner;

    OwnerListener(SelectionBinder owner) {
        this.owner = owner;
    }
}
