/*
 * Keeps the export action's name and tooltip in the current language by reading the
 * action.export.label key again, with its "..." suffix, whenever the Translations it was built
 * with change.
 */
package com.daltevex.application.info.actions;

import com.daltevex.i18n.text.TranslationEvent;
import com.daltevex.i18n.text.TranslationListener;
import com.daltevex.i18n.text.Translations;

class ExportActionListener implements TranslationListener {
  ExportActionListener(ExportAction exportaction, Translations translations) {
    action = exportaction;
    this.translations = translations;
  }

  public void translationsChanged(TranslationEvent event) {
    action.loadLabels(translations);
  }

  final Translations translations;
  final ExportAction action;
}
