/*
 * Callback that a Selection notifies with a ChangeEvent when its index changes.
 */
package com.daltevex.application.info.scope.v3.probe;

public interface ChangeListener {
  public void changed(ChangeEvent e);
}
