/*
 * Checks delimited export of a two-row table holding an embedded quote and a null, with and
 * without a header and quoting.
 */
package com.daltevex.data;

import static org.junit.Assert.assertEquals;

import com.daltevex.application.info.scope.v3.TestTable;

import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;

import org.junit.Test;

public class DelimitedExporterTest {

    private final TestTable table = new TestTable(new String[]{"Name", "Size"},
            new Object[][]{{"a \"b\"", 2}, {"c", null}});
    private final String n = System.lineSeparator();

    @Test
    public void writesHeaderAndRowsWithTheMissingText() throws Exception {
        File file = File.createTempFile("export", ".csv");
        file.deleteOnExit();
        DelimitedExporter.writeFile(table, file, ",", true, false, "");
        // Unquoted, the embedded quotes pass through unchanged, the null becomes the empty missing
        // text, and every line ends with the system separator.
        assertEquals("Name,Size" + n + "a \"b\",2" + n + "c," + n, new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    @Test
    public void quotesFieldsWithoutAHeader() throws Exception {
        StringWriter out = new StringWriter();
        DelimitedExporter.write(table, out, "\t", false, true, "-");
        // Quoting wraps every field, numbers included, and doubles embedded quotes, but the
        // missing text - stays bare.
        assertEquals("\"a \"\"b\"\"\"\t\"2\"" + n + "\"c\"\t-" + n, out.toString());
    }
}
