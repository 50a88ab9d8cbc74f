/*
 * Checks that rows add the columns they name, firing structure events, and that localized column
 * lookup falls back to the plain name.
 */
package com.daltevex.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.daltevex.data.row.SimpleRow;

import java.util.Locale;

import org.junit.Test;

public class SimpleDataTableTest {

    /**
     * Records the order of the listener callbacks.
     */
    private final StringBuffer events = new StringBuffer();

    @Test
    public void rowsAddTheColumnsTheyName() {
        SimpleDataTable table = new SimpleDataTable();
        table.addDataListener(new DataListener() {
            public void onDataChanged(DataEvent event) {
                events.append("data ");
            }

            public void onStructureChanged(DataEvent event) {
                events.append("structure ");
            }
        });
        table.addRow(new SimpleRow(new Object[]{"container"}, new Class[]{String.class}, new String[]{"Type"}));
        // This row names ColumnName, which the table does not have yet.
        table.addRow(new SimpleRow(new Object[]{"filter", "City"}, new Class[]{String.class}, new String[]{"Type", "ColumnName"}));
        table.addRow(new SimpleRow(new Object[]{"/container"}, new Class[]{String.class}, new String[]{"Type"}));

        assertEquals(2, table.getColumnCount());
        assertEquals(Object.class, table.getColumnClass(1));
        // Row 0 had no ColumnName, so it reads null there.
        assertNull(table.getValueAt(0, 1));
        assertEquals("City", table.getValueAt(1, 1));
        // The first two rows each add a column and fire a structure change; the third adds none
        // and fires only a data change.
        assertEquals("structure structure data ", events.toString());
    }

    @Test
    public void localizedColumnFallsBackToThePlainName() {
        SimpleDataTable table = new SimpleDataTable(new String[]{"Header", "Header_fr"}, new Class[]{String.class, String.class});
        assertEquals(1, table.getLocalizedColumnIndex("Header", Locale.FRENCH));
        // No Header_de column exists, so German falls back to Header at index 0.
        assertEquals(0, table.getLocalizedColumnIndex("Header", Locale.GERMAN));
    }
}
