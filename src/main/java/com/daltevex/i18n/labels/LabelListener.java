package com.daltevex.i18n.labels;

import java.util.EventListener;

/**
 * Told when the labels change.
 */
public interface LabelListener extends EventListener {

    /**
     * Called on a language change; the event gives the changed labels.
     */
    public void labelsChanged(LabelEvent event);
}
