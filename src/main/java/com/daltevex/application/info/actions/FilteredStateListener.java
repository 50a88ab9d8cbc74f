/*
 * Copies the filter property's Boolean value into the toggle's selected state on every change,
 * reading the value from the property rather than from the event.
 */
package com.daltevex.application.info.actions;

import com.daltevex.property.PropertyEvent;
import com.daltevex.property.PropertyListener;

class FilteredStateListener implements PropertyListener {
  FilteredStateListener(FilteredAction filteredaction) {
    super();
    action = filteredaction;
  }

  public void propertyChanged(PropertyEvent event) {
    action.setSelected((Boolean) action.filterState.getValue());
  }

  final FilteredAction action;
}
