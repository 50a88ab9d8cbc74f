/*
 * Accepts folders and .txt names in any case, listed as "Tab-delimited text (*.txt)".
 */
package com.daltevex.util.file.filter;

/**
 * Tab-delimited text files.
 */
public class TabDelimitedFileFilter extends ExtensionFileFilter {

    public TabDelimitedFileFilter() {
        super("Tab-delimited text", "txt");
    }
}
