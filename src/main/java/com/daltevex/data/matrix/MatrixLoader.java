package com.daltevex.data.matrix;

import com.daltevex.data.DelimitedImporter;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;

/**
 * Reads a matrix from a tab-delimited UTF-8 text with a header line; its numeric columns make the
 * matrix.
 */
public class MatrixLoader {

    public static MatrixModel load(URL url) {
        try {
            // The header line names the columns, and the numeric ones become the axes of the
            // matrix.
            Reader in = new InputStreamReader(url.openStream(), "UTF-8");
            try {
                return new DefaultMatrixModel(DelimitedImporter.read(in, "\t"));
            } finally {
                // The reader is closed even when reading fails.
                in.close();
            }
        } catch (IOException e) {
            // Callers get an unchecked exception whose message names the URL that failed.
            throw new UncheckedIOException("Could not read " + url, e);
        }
    }
}
