package com.daltevex.i18n.labels;

import java.util.EventObject;

/**
 * The labels of its source changed.
 */
public class LabelEvent extends EventObject {

    public LabelEvent(Labels source) {
        super(source);
    }

    /**
     * The constructor only takes Labels, so this cast holds.
     */
    public Labels getLabels() {
        return (Labels) getSource();
    }
}
