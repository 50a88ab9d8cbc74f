package com.daltevex.application.info.scope.v3;

import com.daltevex.application.info.actions.OpenAction;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.swing.TransferHandler;
import javax.swing.filechooser.FileFilter;

/**
 * Opens a file dropped on the window through the open action, as if chosen in its dialog. Of
 * several dropped files, the first one that some file filter accepts is opened.
 */
public class FileDropHandler extends TransferHandler {

    private final OpenAction openAction;

    public FileDropHandler(OpenAction openAction) {
        this.openAction = openAction;
    }

    public boolean canImport(TransferHandler.TransferSupport support) {
        return support.isDataFlavorSupported(DataFlavor.javaFileListFlavor);
    }

    public boolean importData(TransferHandler.TransferSupport support) {
        // Checked again here, so a transfer without a file list is refused before getTransferData
        // is asked for it.
        if (!canImport(support)) {
            return false;
        }
        final List files;
        try {
            files = (List) support.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
        } catch (UnsupportedFlavorException e) {
            return false;
        } catch (IOException e) {
            return false;
        }
        for (Iterator it = files.iterator(); it.hasNext(); ) {
            final File file = (File) it.next();
            // A null filter means no filter accepts the file. That file is passed over and the
            // next one is tried.
            final FileFilter filter = OpenAction.filterFor(file);
            if (filter != null) {
                openAction.openFile(file, filter);
                return true;
            }
        }
        // Reached when the list is empty or no dropped file has a filter.
        return false;
    }
}
