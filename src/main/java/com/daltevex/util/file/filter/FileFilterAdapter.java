package com.daltevex.util.file.filter;

import java.io.File;
import java.io.FileFilter;

/**
 * Lets a file chooser filter pick files (not folders) from a folder listing.
 */
public class FileFilterAdapter implements FileFilter {

    private final javax.swing.filechooser.FileFilter filter;

    public FileFilterAdapter(javax.swing.filechooser.FileFilter filter) {
        this.filter = filter;
    }

    public boolean accept(File file) {
        // Folders are left out, although the chooser filter accepts every folder.
        return file.isFile() && filter.accept(file);
    }
}
