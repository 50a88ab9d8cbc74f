/*
 * Keeps the filter toggle's name and tooltip in the current language by reading the
 * action.filtered.label key again whenever the Translations it was built with change.
 */
package com.daltevex.application.info.actions;

import com.daltevex.i18n.text.TranslationEvent;
import com.daltevex.i18n.text.TranslationListener;
import com.daltevex.i18n.text.Translations;

class FilteredActionListener implements TranslationListener {
  FilteredActionListener(FilteredAction filteredaction, Translations translations) {
    action = filteredaction;
    this.translations = translations;
  }

  public void translationsChanged(TranslationEvent event) {
    action.loadLabels(translations);
  }

  final Translations translations;
  final FilteredAction action;
}
