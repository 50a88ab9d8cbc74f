/*
 * Writes a model holding one two-row table into a jar entry with plain Java serialization, then
 * reads it back through the model stream as a dataset file is opened. The assertions cover the
 * rows, a column name and a value, a null cell read back as no value, the version and language
 * that a new model carries, and the tables that a new model writes by default.
 */
package com.daltevex.application.info.data.v2;

import com.daltevex.data.DataTable;
import com.daltevex.data.SimpleDataTable;
import com.daltevex.data.io.ModelObjectInputStream;
import com.daltevex.data.row.SimpleRow;
import com.daltevex.database.SimpleDatabaseModel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class SimpleInfoModelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void datasetJarIsReadBackAsOpenActionReadsIt() throws Exception {
        final String[] names = {"City", "People"};
        final Class[] classes = {String.class, Integer.class};
        final SimpleDataTable raw = new SimpleDataTable(names, classes);
        raw.addRow(new SimpleRow(new Object[]{"Basel", 170000}, classes, names));
        // Bern's null count leaves row 1's People cell empty, which hasValue(1, 1) must report as
        // false after the round trip.
        raw.addRow(new SimpleRow(new Object[]{"Bern", null}, classes, names));
        final SimpleInfoModel written = new SimpleInfoModel();
        ((SimpleDatabaseModel) written.getDatabase()).put("raw", raw);

        final File file = folder.newFile("cities.jar");
        final JarOutputStream jar = new JarOutputStream(new FileOutputStream(file));
        jar.putNextEntry(new ZipEntry("InfoModel.ser"));
        final ObjectOutputStream out = new ObjectOutputStream(jar);
        out.writeObject(written);
        // Closing the object stream also closes the jar stream beneath it, which finishes the
        // entry and the archive before the file is opened for reading.
        out.close();

        final JarFile jarFile = new JarFile(file);
        // The entry name must match the one written above; the buffered stream is handed to
        // ModelObjectInputStream just as a dataset is read.
        final ObjectInputStream in = new ModelObjectInputStream(new BufferedInputStream(jarFile.getInputStream(jarFile.getEntry("InfoModel.ser"))));
        final InfoModel read = (InfoModel) in.readObject();
        jarFile.close();

        final DataTable table = read.getDatabase().getTable("raw");
        assertEquals(2, table.getRowCount());
        assertEquals("People", table.getColumnName(1));
        // The value comes back as an Integer, so it equals the boxed 170000 given to the row.
        assertEquals(170000, table.getValueAt(0, 1));
        assertEquals(false, table.hasValue(1, 1));
        assertEquals("3.3.2", read.getVersion().toString());
        assertEquals("en", read.getLanguage());
        // a new model's empty table settings are written as no "table" entry
        assertNull(read.getDatabase().getTable("table"));
        assertEquals(0, read.getDatabase().getTable("properties").getRowCount());
    }
}
