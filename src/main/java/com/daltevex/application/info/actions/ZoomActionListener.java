/*
 * Keeps the zoom action's name and tooltip in the current language by calling loadLabels again,
 * which picks the key for its mode, whenever the Translations it was built with change.
 */
package com.daltevex.application.info.actions;

import com.daltevex.i18n.text.TranslationEvent;
import com.daltevex.i18n.text.TranslationListener;
import com.daltevex.i18n.text.Translations;

class ZoomActionListener implements TranslationListener {
  ZoomActionListener(ZoomAction zoomaction, Translations translations) {
    zoomAction = zoomaction;
    this.translations = translations;
  }

  public void translationsChanged(TranslationEvent event) {
    zoomAction.loadLabels(translations);
  }

  final Translations translations;
  final ZoomAction zoomAction;
}
