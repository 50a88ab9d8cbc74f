package com.daltevex.util.swing;

import com.daltevex.util.file.FileHelper;
import com.daltevex.util.file.filter.ExtensionFileFilter;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * A file chooser that, when saving, gives the chosen file the extension of the chosen filter and
 * asks before it replaces a file that is there.
 */
public class ExtendedFileChooser extends JFileChooser {

    public ExtendedFileChooser(File directory) {
        super(directory);
    }

    public void approveSelection() {
        // An open dialog approves without adding an extension or asking first.
        if (getDialogType() == SAVE_DIALOG) {
            File file = getSelectedFile();
            if (getFileFilter() instanceof ExtensionFileFilter) {
                // The chosen file is replaced, so the caller reads the name with its extension.
                file = FileHelper.addExtension(file, ((ExtensionFileFilter) getFileFilter()).getExtension());
                setSelectedFile(file);
            }
            // The check is made on the extended name. Any answer but Yes, closing the box
            // included, keeps the chooser open.
            if (file.exists() && JOptionPane.showConfirmDialog(this, file.getName() + " already exists. Replace it?",
                    getUI().getDialogTitle(this), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                return;
            }
        }
        super.approveSelection();
    }
}
