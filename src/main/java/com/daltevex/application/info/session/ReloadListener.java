package com.daltevex.application.info.session;

import com.daltevex.locale.LocaleEvent;
import com.daltevex.locale.LocaleListener;

/**
 * Re-merges the owner's property tables whenever the language changes.
 */
class ReloadListener implements LocaleListener {

    final DataContextImpl owner;

    ReloadListener(DataContextImpl self) {
        owner = self;
    }

    public void localeChanged(LocaleEvent evt) {
        owner.loadProperties(owner.database, owner.dispatcher);
    }
}
