package com.daltevex.data;

import com.daltevex.data.row.SimpleRow;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Reads delimited text with a header line of column names into a table. An empty field holds no
 * value. A column is of Integer, Double or Boolean ("true"/"false") when all of its values read as
 * one, else of String.
 */
public class DelimitedImporter {

    private static final Class[] TYPES = {Integer.class, Double.class, Boolean.class};

    /**
     * Reads to the end of the text, leaving the reader open.
     */
    public static SimpleDataTable read(Reader in, String delimiter) throws IOException {
        BufferedReader reader = new BufferedReader(in);
        // Only the first line is the header; an empty text fails rather than giving an empty
        // table.
        String line = reader.readLine();
        if (line == null) {
            throw new IOException("No header line");
        }
        String[] names = split(line, delimiter);
        List lines = new ArrayList();
        // Blank lines anywhere after the header are skipped and never become rows.
        while ((line = reader.readLine()) != null) {
            if (line.length() > 0) {
                lines.add(split(line, delimiter));
            }
        }
        return table(names, lines);
    }

    /**
     * A table of the named columns from lines of fields (String[]), typed as the class comment
     * says.
     */
    public static SimpleDataTable table(String[] names, List lines) {
        Class[] classes = new Class[names.length];
        for (int column = 0; column < names.length; column++) {
            classes[column] = String.class;
            // Types are tried in order and the first that fits wins: "1" and "2.5" fail Integer
            // but fit Double. A column with no values stays String.
            for (int type = 0; type < TYPES.length && classes[column] == String.class; type++) {
                if (readsAs(lines, column, TYPES[type])) {
                    classes[column] = TYPES[type];
                }
            }
        }

        SimpleDataTable table = new SimpleDataTable(names, classes);
        for (int i = 0; i < lines.size(); i++) {
            String[] fields = (String[]) lines.get(i);
            Object[] values = new Object[names.length];
            for (int column = 0; column < names.length; column++) {
                // Short lines and empty fields leave the value null, which reads as no value.
                String field = field(fields, column);
                if (field != null) {
                    values[column] = parse(field, classes[column]);
                }
            }
            table.addRow(new SimpleRow(values, classes, names));
        }
        return table;
    }

    private static String[] split(String line, String delimiter) {
        // The delimiter is matched literally, not as a regex. The -1 limit keeps trailing empty
        // fields so columns stay aligned: "a\t\t" gives three fields.
        return line.split(Pattern.quote(delimiter), -1);
    }

    /**
     * The field of the column, or null when it is empty or the line is short.
     */
    private static String field(String[] fields, int column) {
        return column < fields.length && fields[column].length() > 0 ? fields[column] : null;
    }

    /**
     * Whether the column has values and all of them read as the type.
     */
    private static boolean readsAs(List lines, int column, Class type) {
        // found stays false when no line has a value, so an all-empty column counts as no type.
        boolean found = false;
        for (int i = 0; i < lines.size(); i++) {
            String field = field((String[]) lines.get(i), column);
            if (field != null) {
                if (parse(field, type) == null) {
                    return false;
                }
                found = true;
            }
        }
        return found;
    }

    /**
     * The field read as the type, or null when it does not read as one.
     */
    private static Object parse(String field, Class type) {
        try {
            // Numbers are trimmed, so " 12 " reads as 12; booleans are not trimmed.
            if (type == Integer.class) {
                return Integer.valueOf(field.trim());
            } else if (type == Double.class) {
                return Double.valueOf(field.trim());
            }
        } catch (NumberFormatException e) {
            return null;
        }
        if (type == Boolean.class) {
            // Case is ignored, so "TRUE" reads as true; any other text is not a boolean.
            return field.equalsIgnoreCase("true") || field.equalsIgnoreCase("false") ? Boolean.valueOf(field) : null;
        }
        // String fields are kept untrimmed.
        return field;
    }
}
