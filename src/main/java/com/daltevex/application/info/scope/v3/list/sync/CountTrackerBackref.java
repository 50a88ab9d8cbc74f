/*
 * Holds a reference to a CountTracker; the tracker registers it as a listener on its index model.
 */
package com.daltevex.application.info.scope.v3.list.sync;

import com.daltevex.application.info.scope.v3.index.IndexListener;

class CountTrackerBackref implements IndexListener {
    final CountTracker tracker;
    CountTrackerBackref(CountTracker tracker) {
        this.tracker = tracker;
    }
}
