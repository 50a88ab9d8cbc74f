/*
 * Immutable record of a probe selection change: the object passed in, the firing selection, and an
 * index. DefaultSelection passes the index held before the change.
 */
package com.daltevex.application.info.scope.v3.probe;

public class ChangeEvent {
  private final Object object;
  private final Selection source;
  private final int index;

  public ChangeEvent(Object o, Selection source, int index) {
    this.object = o;
    this.source = source;
    this.index = index;
  }

  public Object getObject() {
    return object;
  }

  public Selection getSource() {
    return source;
  }

  public int getIndex() {
    return index;
  }
}
