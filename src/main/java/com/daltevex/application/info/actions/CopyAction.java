/*
 * Swing action that copies the rows currently selected in a DataContext to the clipboard as
 * tab-separated text. It is enabled only while it is active, has a model, and that model's
 * selection holds at least one row. A CopySelectionListener runs updateEnabled again on each
 * selection change, and a CopyActionListener reloads the label when translations change. setModel
 * moves that listener from the old selection model to the new one, so only one model drives the
 * state.
 */
package com.daltevex.application.info.actions;

import com.daltevex.application.info.scope.v3.selection.SelectionItemListener;
import com.daltevex.application.info.session.DataContext;
import com.daltevex.data.DelimitedExporter;
import com.daltevex.i18n.text.Translations;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;

public class CopyAction extends AbstractAction {

  public CopyAction(Translations translations) {
    this(null, translations);
  }

  public CopyAction(DataContext model, Translations translations) {
    loadLabels(translations);
    translations.addTranslationListener(new CopyActionListener(this, translations));
    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK));
    putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_C));
    this.model = model;
    active = true;
    selectionListener = new CopySelectionListener(this);
    // The one-argument constructor passes null here, so the listener is attached later by setModel
    // and the action starts disabled.
    if (model != null) {
      model.getSelectionModel().addListener(selectionListener);
    }
    updateEnabled();
  }

  public void actionPerformed(ActionEvent actionevent) {
    if (active) {
      // Builds a snapshot of the selected rows at click time; the export view columns decide which
      // values are copied and how they are rendered, joined by tabs.
      DelimitedExporter.copyToClipboard(new CopyTableModel(this, model.getRawData(), model.getExportView(), model.getSelectionModel()), "\t", true, false, "");
    }
  }

  public void setModel(DataContext model) {
    if (this.model != null) {
      this.model.getSelectionModel().removeListener(selectionListener);
    }
    this.model = model;
    // The new model is used without a null check, so setModel needs a non-null argument.
    this.model.getSelectionModel().addListener(selectionListener);
    updateEnabled();
  }

  public void setActive(boolean flag) {
    active = flag;
    updateEnabled();
  }

  void loadLabels(Translations translations) {
    String label = (String) translations.get("action.copy.label", "Copy");
    putValue("Name", label);
    putValue("ShortDescription", label);
  }

  /**
   * Also called by CopySelectionListener on every selection event, so the enabled state follows
   * the selection count.
   */
  final void updateEnabled() {
    if (model != null) {
      setEnabled(active && model.getSelectionModel().getCount() > 0);
    } else {
      setEnabled(false);
    }
  }

  private DataContext model;
  private boolean active;
  private final SelectionItemListener selectionListener;
}
