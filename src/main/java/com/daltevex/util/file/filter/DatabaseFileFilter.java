package com.daltevex.util.file.filter;

/**
 * Database files, as DatabaseFiles reads them: a zip of tab-delimited tables.
 */
public class DatabaseFileFilter extends ExtensionFileFilter {

    public DatabaseFileFilter() {
        // Matches ".zip" names in any case; getExtension gives "zip".
        super("Database", "zip");
    }
}
