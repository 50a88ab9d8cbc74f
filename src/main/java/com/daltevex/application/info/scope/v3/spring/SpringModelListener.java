/*
 * Callbacks for when a spring model's values or colors change.
 */
package com.daltevex.application.info.scope.v3.spring;

public interface SpringModelListener {
    void onValuesChanged(SpringEvent e);

    void onColorChanged(SpringEvent e);
}
