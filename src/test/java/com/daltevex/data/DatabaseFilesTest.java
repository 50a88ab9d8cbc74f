/*
 * Writes a zip holding a tab-delimited raw table and a properties table, then opens it as a
 * database. It checks column types, missing values and absent tables, and that an unreadable file
 * yields no database.
 */
package com.daltevex.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.daltevex.application.info.scope.v3.TestTable;
import com.daltevex.data.property.PropertyMap;
import com.daltevex.database.Database;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class DatabaseFilesTest {

    @Test
    public void readsBackTheTablesWrittenIntoADatabaseFile() throws Exception {
        File file = File.createTempFile("database", ".zip");
        file.deleteOnExit();
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file));
        Writer out = new OutputStreamWriter(zip, "UTF-8");
        zip.putNextEntry(new ZipEntry("raw.txt"));
        DelimitedExporter.write(new TestTable(new String[]{"City", "People"},
                new Object[][]{{"Basel", 170000}, {"Bern", null}}), out, "\t", true, false, "");
        zip.putNextEntry(new ZipEntry("properties.txt"));
        DelimitedExporter.write(new TestTable(new String[]{"Key", "Value"},
                new Object[][]{{"language", "fr"}}), out, "\t", true, false, "");
        // Closing the writer also closes the zip stream, finishing the archive before it is read.
        out.close();

        Database database = DatabaseFiles.open(file);
        DataTable raw = database.getTable("raw");
        assertEquals(2, raw.getRowCount());
        // The People column is read back as Integer from its text.
        assertEquals(Integer.class, raw.getColumnClass(1));
        assertEquals(170000, raw.getValueAt(0, 1));
        // Bern's empty field, written for the null value, reads back as no value.
        assertEquals(false, raw.hasValue(1, 1));
        assertEquals("fr", new PropertyMap(database.getTable("properties")).get("language"));
        // A table the file lacks gives null.
        assertNull(database.getTable("sammon"));
    }

    @Test
    public void givesNoDatabaseForAFileThatCannotBeRead() {
        // A missing file gives null rather than an exception.
        assertNull(DatabaseFiles.open(new File("no such database.zip")));
    }
}
