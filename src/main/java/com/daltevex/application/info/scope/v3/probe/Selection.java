package com.daltevex.application.info.scope.v3.probe;

/**
 * A single-index selection; -1 means nothing is selected.
 */
public interface Selection {
  public boolean isActive();

  public int getIndex();

  public void setSelection(Object o, int index);

  public void addListener(ChangeListener listener);

  /**
   * Enables or disables the selection model.
   *
   * @param enabled use <code>true</code> to enable or <code>false</code> to disable
   */
  public void setEnabled(boolean enabled);

  /**
   * Checks whether the selection is enabled.
   *
   * @return <code>true</code> if enabled, <code>false</code> otherwise
   */
  public boolean isEnabled();
}
