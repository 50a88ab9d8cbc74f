/*
 * Holds a reference to a VectorCounter; the counter registers it as a listener on its index model.
 */
package com.daltevex.application.info.scope.v3.list.sync;

import com.daltevex.application.info.scope.v3.index.IndexListener;

class VectorCounterBackref implements IndexListener {
    final VectorCounter counter;
    VectorCounterBackref(VectorCounter counter) {
        this.counter = counter;
    }
}
