/*
 * Toggle action whose selected state mirrors a boolean Property that starts as TRUE. A click lets
 * ToggleAction update the selection and then writes the new state into the property. A
 * FilteredStateListener copies any property change back into the selection, so code that sets the
 * property directly also updates the toggle.
 */
package com.daltevex.application.info.actions;

import com.daltevex.i18n.text.Translations;
import com.daltevex.property.Property;
import com.daltevex.property.PropertyListener;
import com.daltevex.property.impl.SimpleProperty;
import com.daltevex.util.swing.action.ToggleAction;

import java.awt.event.ActionEvent;

public class FilteredAction extends ToggleAction {

  public FilteredAction(Translations translations) {
    filterListener = new FilteredStateListener(this);
    filterState = new SimpleProperty();
    filterState.setValue(Boolean.TRUE);
    loadLabels(translations);
    translations.addTranslationListener(new FilteredActionListener(this, translations));
    setEnabled(true);
    // The listener is attached after the initial TRUE is stored, so that first value reaches the
    // toggle through the explicit setSelected below rather than through an event.
    filterState.addPropertyListener(filterListener);
    setSelected((Boolean) filterState.getValue());
  }

  @Override
  public void actionPerformed(ActionEvent actionevent) {
    super.actionPerformed(actionevent);
    // The property is written after super.actionPerformed, so it receives whatever selection that
    // call leaves.
    filterState.setValue(Boolean.valueOf(isSelected()));
  }

  final void loadLabels(Translations translations) {
    String label = (String) translations.get("action.filtered.label", "Show filtered");
    putValue("Name", label);
    putValue("ShortDescription", label);
  }

  /**
   * Package-visible so FilteredStateListener can read it; reassigning it would leave the listener
   * attached to the old property.
   */
  Property filterState;
  final PropertyListener filterListener;
}
