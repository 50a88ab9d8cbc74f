/*
 * Holds a reference to a GroupCounter; the counter registers it as a listener on its index model.
 */
package com.daltevex.application.info.scope.v3.list.sync;

import com.daltevex.application.info.scope.v3.index.IndexListener;

class GroupCounterBackref implements IndexListener {
    final GroupCounter counter;
    GroupCounterBackref(GroupCounter counter) {
        this.counter = counter;
    }
}
