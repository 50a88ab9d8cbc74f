package com.daltevex.data;

import com.daltevex.database.Database;
import com.daltevex.database.SimpleDatabaseModel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Opens database files. A database file is a zip archive with one tab-delimited UTF-8 text per
 * table (read as DelimitedImporter reads), named by the table and ".txt", as "raw.txt".
 */
public class DatabaseFiles {

    private static final String SUFFIX = ".txt";

    /**
     * Gives the database in the file, or null when it cannot be read.
     */
    public static Database open(File file) {
        // A missing or unreadable file also ends here, since FileNotFoundException is an
        // IOException.
        try {
            return read(new FileInputStream(file));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Gives the database at the URL, or null when it cannot be read.
     */
    public static Database open(URL url) {
        try {
            return read(url.openStream());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Database read(InputStream in) throws IOException {
        SimpleDatabaseModel database = new SimpleDatabaseModel();
        // Closing the zip in the finally closes the given stream too, on success or failure.
        ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in));
        try {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                String name = entry.getName();
                // Entries without the suffix are skipped; "raw.txt" becomes table "raw",
                // "dir/raw.txt" becomes "dir/raw".
                if (name.endsWith(SUFFIX)) {
                    name = name.substring(0, name.length() - SUFFIX.length());
                    // The importer leaves the reader open, so the zip stays open for the next
                    // entry; each entry's stream ends at that entry's end.
                    database.put(name, DelimitedImporter.read(new InputStreamReader(zip, "UTF-8"), "\t"));
                }
            }
        } finally {
            zip.close();
        }
        return database;
    }
}
