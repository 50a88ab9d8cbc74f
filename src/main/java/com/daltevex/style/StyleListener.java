package com.daltevex.style;

import java.util.EventListener;

/**
 * Told when a style changes.
 */
public interface StyleListener extends EventListener {

    /**
     * The event gives only the source whose style changed, not what changed.
     */
    void onChange(StyleEvent e);
}
