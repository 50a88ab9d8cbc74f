/*
 * Checks that a file data source reads delimited text into a table with a type per column and
 * describes those columns in XML metadata, and that the factory picks a reader by file filter.
 * Each test first writes its input to a temporary UTF-8 file, then loads it with no progress
 * monitor.
 */
package com.daltevex.data.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.daltevex.util.file.filter.FileDataSourceFilter;
import com.daltevex.util.file.filter.TabDelimitedFileFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.swing.table.TableModel;

import nu.xom.Element;

import org.junit.Test;

public class FileDataSourceTest {

    /**
     * Writes the text as UTF-8 to a new temporary file whose name ends with the given suffix, such
     * as .csv. The file is deleted when the JVM exits normally.
     */
    private static File write(String name, String text) throws IOException {
        File file = File.createTempFile("data", name);
        file.deleteOnExit();
        Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        out.write(text);
        out.close();
        return file;
    }

    @Test
    public void readsCommaDelimitedFileWithTypesAndMetadata() throws Exception {
        FileDataSource source = new FileDataSource(write(".csv", "Name,Size,Weight\nA,1,2.5\nB,,3\n"));
        TableModel table = source.load(null);

        assertEquals(2, table.getRowCount());
        assertEquals(String.class, table.getColumnClass(0));
        assertEquals(Integer.class, table.getColumnClass(1));
        assertEquals(Double.class, table.getColumnClass(2));
        assertEquals(1, table.getValueAt(0, 1));
        // Row B has an empty Size field, which loads as null while the column stays Integer.
        assertNull(table.getValueAt(1, 1));
        // A series is reached through the column's index. Row 1 gives B's weight, 3, as the double
        // 3.0.
        assertEquals(3.0, source.getSeries(source.getColumnIndex("Weight")).getDouble(1), 0);

        Element xml = source.getMetadata(null).getXml();
        Element group = xml.getFirstChildElement("Parallel").getFirstChildElement("Group");
        // The Parallel group holds two entries, the first of which is Size. The text column Name
        // is listed under Lists instead.
        assertEquals(2, group.getChildElements().size());
        assertEquals("Size", group.getChildElements().get(0).getAttributeValue("name"));
        assertEquals("Name", xml.getFirstChildElement("Lists").getChildElements().get(0).getAttributeValue("name"));
    }

    @Test
    public void factoryReadsTabsForTheTabFilterAndRejectsOtherFilters() throws Exception {
        File file = write(".txt", "A\tB\nx,y\t2\n");
        TableModel table = DataSourceFactory.create(file, new TabDelimitedFileFilter()).load(null);
        // The comma stays inside the first value, since only tabs split fields here.
        assertEquals("x,y", table.getValueAt(0, 0));
        try {
            // The plain file data source filter has no reader, so create throws IOException.
            DataSourceFactory.create(file, new FileDataSourceFilter());
            throw new AssertionError("no data source expected");
        } catch (IOException expected) {
        }
    }
}
