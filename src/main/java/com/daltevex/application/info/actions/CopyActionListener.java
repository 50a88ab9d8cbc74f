/*
 * Keeps the copy action's name and tooltip in the current language by reading the
 * action.copy.label key again whenever the Translations object it was built with reports a change.
 */
package com.daltevex.application.info.actions;

import com.daltevex.i18n.text.TranslationEvent;
import com.daltevex.i18n.text.TranslationListener;
import com.daltevex.i18n.text.Translations;

class CopyActionListener implements TranslationListener {
  CopyActionListener(CopyAction copyaction, Translations translations) {
    action = copyaction;
    this.translations = translations;
  }

  public void translationsChanged(TranslationEvent event) {
    action.loadLabels(translations);
  }

  final Translations translations;
  final CopyAction action;
}
