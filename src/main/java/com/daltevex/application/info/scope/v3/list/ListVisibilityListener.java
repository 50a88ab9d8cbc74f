/*
 * Callback invoked with a ListVisibilityEvent when item visibility in a list changes.
 */
package com.daltevex.application.info.scope.v3.list;

public interface ListVisibilityListener extends java.io.Serializable {
    public void visibilityChanged(ListVisibilityEvent e);
}
