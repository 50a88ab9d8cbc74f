package com.daltevex.util.file.filter;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A file chooser filter for files whose names end in one of the extensions, in any case; folders
 * pass so that the chooser can open them.
 */
public class ExtensionFileFilter extends FileFilter {

    private final String description;
    private final String[] extensions;

    public ExtensionFileFilter(String description, String... extensions) {
        this.description = description;
        this.extensions = extensions;
    }

    public boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        }
        // Only the name is lower-cased, so extensions must be given in lower case to match.
        String name = file.getName().toLowerCase();
        for (int i = 0; i < extensions.length; i++) {
            if (name.endsWith("." + extensions[i])) {
                return true;
            }
        }
        return false;
    }

    public String getDescription() {
        StringBuffer text = new StringBuffer(description).append(" (");
        for (int i = 0; i < extensions.length; i++) {
            // For example, "Delimited text (*.txt, *.csv)".
            text.append(i > 0 ? ", *." : "*.").append(extensions[i]);
        }
        return text.append(")").toString();
    }

    /**
     * The first extension, without its dot.
     */
    public String getExtension() {
        // Needs at least one extension; with none this call fails.
        return extensions[0];
    }
}
