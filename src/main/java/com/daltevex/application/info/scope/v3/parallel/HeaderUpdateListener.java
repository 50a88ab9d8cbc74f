/*
 * Keeps ParallelAxisModel's title and header column indices in step with the LanguageModel's
 * current locale. owner.notifyListeners then receives a Pair of this listener and the owner seen
 * as ParallelConfig. Group headers that the owner's constructor cached keep their old values.
 */
package com.daltevex.application.info.scope.v3.parallel;

import com.daltevex.data.DataTable;
import com.daltevex.i18n.LanguageModel;
import com.daltevex.locale.LocaleEvent;
import com.daltevex.locale.LocaleListener;

class HeaderUpdateListener implements LocaleListener {
    final DataTable table;
    final LanguageModel notifier;
    final ParallelAxisModel owner;

    HeaderUpdateListener(ParallelAxisModel owner, DataTable table, LanguageModel notifier) {
        this.owner = owner;
        this.table = table;
        this.notifier = notifier;
    }

    public void localeChanged(LocaleEvent event) {
        // Look up the title and header columns again and notify the owner's listeners
        owner.titleIndex = table.getLocalizedColumnIndex("ColumnTitle", notifier.getLocale());
        owner.headerIndex = table.getLocalizedColumnIndex("Header", notifier.getLocale());
        owner.notifyListeners(new Pair(this, owner.getConfig()));
    }
}
