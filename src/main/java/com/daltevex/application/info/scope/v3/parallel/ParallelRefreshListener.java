/*
 * Reapplies the group colors whenever the style notifier reports a change, by calling the owner's
 * updateColors with the config and style sheet given at construction.
 */
package com.daltevex.application.info.scope.v3.parallel;

import com.daltevex.style.StyleEvent;
import com.daltevex.style.StyleListener;
import com.daltevex.style.sheet.StyleSheet;

class ParallelRefreshListener implements StyleListener {
    final ParallelConfig model;
    final StyleSheet dataSource;
    final ParallelPanel owner;

    ParallelRefreshListener(ParallelPanel owner, ParallelConfig model, StyleSheet dataSource) {
        this.owner = owner;
        this.model = model;
        this.dataSource = dataSource;
    }

    public void onChange(final StyleEvent e) {
        owner.updateColors(model, dataSource);
    }
}
