package com.daltevex.util.file;

import java.io.File;

/**
 * Small helpers for file names.
 */
public class FileHelper {

    /**
     * Gives the file with the extension (without its dot) added, unless its name already ends
     * with it, in any case.
     */
    public static File addExtension(File file, String extension) {
        // Case is ignored, so "data.ZIP" with "zip" stays as it is; "data" becomes "data.zip".
        if (file.getName().toLowerCase().endsWith("." + extension.toLowerCase())) {
            return file;
        }
        return new File(file.getPath() + "." + extension);
    }
}
