/*
 * Reacts to a locale change by looking up the localized ColumnTitle and Header fields of the
 * configuration table for the new locale and storing them in the column model. It then fires a
 * ColumnEvent so listeners read the new titles. The indices are updated before the event fires, so
 * any listener sees the new values.
 */
package com.daltevex.application.info.scope.v3.table;

import com.daltevex.data.DataTable;
import com.daltevex.locale.LocaleEvent;
import com.daltevex.locale.LocaleListener;
import com.daltevex.locale.LocaleModel;

class ColumnConfigListener implements LocaleListener {
    final ScopeColumnModel owner;
    final DataTable data;
    final LocaleModel context;

    ColumnConfigListener(ScopeColumnModel owner, DataTable data, LocaleModel context) {
        this.owner = owner;
        this.data = data;
        this.context = context;
    }

    public void localeChanged(LocaleEvent event) {
        owner.titleIndex = data.getLocalizedColumnIndex("ColumnTitle", context.getLocale());
        owner.headerIndex = data.getLocalizedColumnIndex("Header", context.getLocale());
        owner.fireEvent(new ColumnEvent(this, owner.asColumns()));
    }
}
