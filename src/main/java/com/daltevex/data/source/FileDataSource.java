/*
 * Reads the file through a ProgressMonitorInputStream, so progress shows over the parent. It
 * decodes the file as UTF-8 and hands it to DelimitedImporter with the delimiter fixed at
 * construction.
 */
package com.daltevex.data.source;

import com.daltevex.data.DataTable;
import com.daltevex.data.DelimitedImporter;
import com.daltevex.util.file.filter.CsvFileFilter;

import java.awt.Container;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import javax.swing.ProgressMonitorInputStream;

/**
 * A delimited UTF-8 text file with a header line, read as DelimitedImporter reads it.
 */
public class FileDataSource extends AbstractDataSource {

    private final File file;
    private final String delimiter;

    /**
     * A ".csv" file is comma-delimited, any other tab-delimited.
     */
    public FileDataSource(File file) {
        // CsvFileFilter judges the file itself, so any file it rejects is read as tab-delimited.
        this(file, new CsvFileFilter().accept(file) ? "," : "\t");
    }

    public FileDataSource(File file, String delimiter) {
        this.file = file;
        this.delimiter = delimiter;
    }

    protected DataTable read(Container parent) throws IOException {
        Reader in = new InputStreamReader(new ProgressMonitorInputStream(parent, "Reading " + file.getName(),
                new FileInputStream(file)), "UTF-8");
        try {
            return DelimitedImporter.read(in, delimiter);
        } finally {
            in.close();
        }
    }
}
