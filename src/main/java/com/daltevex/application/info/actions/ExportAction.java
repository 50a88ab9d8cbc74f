/*
 * Swing action that writes the rows visible in a DataContext to a tab-separated or comma-separated
 * file. On click it snapshots the visible rows into an ExportTableModel and asks for a target file
 * through a save dialog that offers the two filters. It then writes with the delimiter that
 * matches the chosen filter and adds that filter's extension to the file. The action is enabled
 * while it is active and has a model; unlike copy it does not track the selection. An
 * ExportActionListener reloads its label when translations change.
 */
package com.daltevex.application.info.actions;

import com.daltevex.application.info.session.DataContext;
import com.daltevex.data.DelimitedExporter;
import com.daltevex.i18n.text.Translations;
import com.daltevex.util.file.FileHelper;
import com.daltevex.util.file.filter.CsvFileFilter;
import com.daltevex.util.file.filter.TabDelimitedFileFilter;
import com.daltevex.util.swing.ExtendedFileChooser;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.filechooser.FileFilter;

public class ExportAction extends AbstractAction {

  public ExportAction(JFrame jFrame, Translations translations) {
    this(jFrame, null, translations);
  }

  public ExportAction(JFrame jFrame, DataContext model, Translations translations) {
    active = true;
    frame = jFrame;
    loadLabels(translations);
    translations.addTranslationListener(new ExportActionListener(this, translations));
    this.model = model;
    active = true;
    updateEnabled();
  }

  public void actionPerformed(ActionEvent actionevent) {
    if (active) {
      // The table is built before the dialog opens, so the rows written are the ones visible at
      // click time.
      ExportTableModel tablemodel = new ExportTableModel(this, model.getRawData(), model.getExportView(), model.getColumnModel());
      // The dialog starts in the process working directory, taken from the user.dir system
      // property.
      JFileChooser filechooser = new ExtendedFileChooser(new File(System.getProperty("user.dir")));
      filechooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
      // With the accept-all filter turned off, the user can pick only the two filters that the
      // branches below test for.
      filechooser.setAcceptAllFileFilterUsed(false);
      filechooser.setControlButtonsAreShown(true);
      TabDelimitedFileFilter extensionfilter = new TabDelimitedFileFilter();
      filechooser.addChoosableFileFilter(extensionfilter);
      filechooser.addChoosableFileFilter(new CsvFileFilter());
      // Tab-delimited is preselected.
      filechooser.setFileFilter(extensionfilter);
      int i = filechooser.showSaveDialog(frame);
      // Cancel or error writes nothing.
      if (i == JFileChooser.APPROVE_OPTION) {
        File file = filechooser.getSelectedFile();
        // The delimiter and the extension both follow the filter chosen in the dialog, not the
        // name the user typed.
        FileFilter filefilter = filechooser.getFileFilter();
        if (filefilter instanceof TabDelimitedFileFilter) {
          // FileHelper.addExtension derives the final path from the selected file and the tab
          // filter's extension.
          DelimitedExporter.writeFile(tablemodel, FileHelper.addExtension(file, ((TabDelimitedFileFilter) filefilter).getExtension()), "\t", true, false, "");
        } else if (filefilter instanceof CsvFileFilter) {
          DelimitedExporter.writeFile(tablemodel, FileHelper.addExtension(file, ((CsvFileFilter) filefilter).getExtension()), ",", true, false, "");
        }
      }
    }
  }

  public void setModel(DataContext model) {
    this.model = model;
    updateEnabled();
  }

  public void setActive(boolean flag) {
    active = flag;
    updateEnabled();
  }

  void loadLabels(Translations translations) {
    String str = (String) translations.get("action.export.label", "Export");
    // Example: a label of "Export" becomes "Export...", used as both the name and the tooltip.
    String s1 = str + "...";
    putValue(Action.NAME, s1);
    putValue(Action.SHORT_DESCRIPTION, s1);
  }

  /**
   * Unlike CopyAction this ignores the selection: any non-null model is enough while the action is
   * active.
   */
  private void updateEnabled() {
    if (active && model != null) {
      setEnabled(true);
    } else {
      setEnabled(false);
    }
  }

  private DataContext model;
  private JFrame frame;
  private boolean active;
}
