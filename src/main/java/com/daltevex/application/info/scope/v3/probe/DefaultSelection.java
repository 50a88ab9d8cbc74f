/*
 * Holds one selected index, starting at -1 for none, and notifies registered listeners when
 * setSelection changes it. The event carries the index held before the change, so listeners must
 * read the new one from getIndex. While the selection is disabled, changes still update the index
 * but no listener is told, and isActive reports false.
 */
package com.daltevex.application.info.scope.v3.probe;

import java.util.Enumeration;
import java.util.Vector;

public class DefaultSelection
    implements Selection {
  private int index = -1;
  private boolean enabled = true;
  private final Vector listeners;

  public DefaultSelection() {
    listeners = new Vector();
  }

  public boolean isActive() {
    return enabled && index >= 0;
  }

  public int getIndex() {
    return index;
  }

  public void setSelection(Object o, int index) {
    if (this.index != index) {
      final ChangeEvent e = new ChangeEvent(o, this, this.index);
      this.index = index;
      fireChange(e);
    }
  }

  public void setEnabled(boolean enabled) {
    if (this.enabled != enabled) {
      this.enabled = enabled;
    }
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void addListener(ChangeListener listener) {
    listeners.addElement(listener);
  }

  private void fireChange(ChangeEvent e) {
    if (enabled) {
      Enumeration e1 = listeners.elements();
      while (e1.hasMoreElements()) {
        ((ChangeListener)e1.nextElement()).changed(e);
      }
    }
  }
}
