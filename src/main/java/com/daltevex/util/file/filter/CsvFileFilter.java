/*
 * Accepts folders and names ending in .csv, in any case.
 */
package com.daltevex.util.file.filter;

/**
 * Comma-separated text files.
 */
public class CsvFileFilter extends ExtensionFileFilter {

    public CsvFileFilter() {
        super("Comma-separated values", "csv");
    }
}
