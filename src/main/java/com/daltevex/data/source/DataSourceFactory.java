/*
 * Chooses the delimiter by the filter's class: a comma for CsvFileFilter and a tab for
 * TabDelimitedFileFilter. Any other filter, null included, ends in an IOException that names the
 * file.
 */
package com.daltevex.data.source;

import com.daltevex.util.file.filter.CsvFileFilter;
import com.daltevex.util.file.filter.TabDelimitedFileFilter;

import java.io.File;
import java.io.IOException;

import javax.swing.filechooser.FileFilter;

/**
 * Makes the data source for a file chosen under a file filter.
 */
public class DataSourceFactory {

    public static DataSource create(File file, FileFilter filter) throws IOException {
        if (filter instanceof CsvFileFilter) {
            return new FileDataSource(file, ",");
        } else if (filter instanceof TabDelimitedFileFilter) {
            return new FileDataSource(file, "\t");
        }
        throw new IOException("No data source reads " + file.getName());
    }
}
