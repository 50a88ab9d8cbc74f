package com.daltevex.util.file.filter;

/**
 * Delimited text files, as FileDataSource reads them.
 */
public class FileDataSourceFilter extends ExtensionFileFilter {

    public FileDataSourceFilter() {
        // Both .txt and .csv pass; getExtension gives "txt", the first.
        super("Delimited text", "txt", "csv");
    }
}
