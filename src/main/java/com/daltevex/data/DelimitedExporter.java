package com.daltevex.data;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.io.Writer;

/**
 * Writes a table as delimited text, one line per row: the values in column order between the
 * delimiter, optionally after a header line of the column names. A cell with no value is written
 * as the missing text; with quote set, every other field is put between double quotes.
 */
public class DelimitedExporter {

    /**
     * Flushes but does not close out, so the caller keeps ownership of it.
     */
    public static void write(DataTable table, Writer out, String delimiter, boolean header, boolean quote, String missing) throws IOException {
        BufferedWriter writer = new BufferedWriter(out);
        if (header) {
            for (int column = 0; column < table.getColumnCount(); column++) {
                writeField(writer, column, table.getColumnName(column), delimiter, quote, missing);
            }
            // newLine writes the platform line separator, so output differs between systems.
            writer.newLine();
        }
        for (int row = 0; row < table.getRowCount(); row++) {
            for (int column = 0; column < table.getColumnCount(); column++) {
                // A cell without a value, or whose value is null, is written as the missing text.
                Object value = table.hasValue(row, column) ? table.getValueAt(row, column) : null;
                writeField(writer, column, value, delimiter, quote, missing);
            }
            writer.newLine();
        }
        writer.flush();
    }

    /**
     * Writes the table to the file in UTF-8, replacing what the file held.
     */
    public static void writeFile(DataTable table, File file, String delimiter, boolean header, boolean quote, String missing) {
        try {
            // Closing out in the finally releases the file even when writing fails; the exception
            // still reaches the catch.
            Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
            try {
                write(table, out, delimiter, header, quote, missing);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Could not write " + file, e);
        }
    }

    public static void copyToClipboard(DataTable table, String delimiter, boolean header, boolean quote, String missing) {
        StringWriter out = new StringWriter();
        try {
            write(table, out, delimiter, header, quote, missing);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        StringSelection text = new StringSelection(out.toString());
        // The selection serves as its own clipboard owner.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(text, text);
    }

    private static void writeField(Writer writer, int column, Object value, String delimiter, boolean quote, String missing) throws IOException {
        // The delimiter goes before every field but the first, so no line ends with one.
        if (column > 0) {
            writer.write(delimiter);
        }
        // The missing text is written as given and is never quoted, even with quote set.
        if (value == null) {
            writer.write(missing);
        } else if (quote) {
            // Inner quotes are doubled: a"b becomes "a""b".
            writer.write("\"" + value.toString().replace("\"", "\"\"") + "\"");
        } else {
            writer.write(value.toString());
        }
    }
}
