package com.daltevex.application.info.session;

import com.daltevex.dispatch.ChangeEvent;
import com.daltevex.dispatch.ChangeListener;

/**
 * Re-merges the owner's property tables whenever the dispatcher reports a change.
 */
class ReloadListener implements ChangeListener {

    final DataContextImpl owner;

    ReloadListener(DataContextImpl self) {
        owner = self;
    }

    public void onChange(ChangeEvent evt) {
        owner.loadProperties(owner.database, owner.dispatcher);
    }
}
