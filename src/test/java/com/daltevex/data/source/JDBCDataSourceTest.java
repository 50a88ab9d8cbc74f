/*
 * Fills an in-memory H2 table over JDBC, then checks that a JDBC data source turns the query
 * result into a typed table. Column names come as the database reports them, and SQL NULL becomes
 * null.
 */
package com.daltevex.data.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import javax.swing.table.TableModel;

import org.junit.Test;

public class JDBCDataSourceTest {

    @Test
    public void loadsTheResultOfTheQuery() throws Exception {
        // A named in-memory database is shared by every connection with this URL.
        // DB_CLOSE_DELAY=-1 keeps it until the JVM ends.
        String url = "jdbc:h2:mem:infoscope;DB_CLOSE_DELAY=-1";
        Connection connection = DriverManager.getConnection(url, "sa", "");
        connection.createStatement().execute("CREATE TABLE city (name VARCHAR(20), people INTEGER, area DECIMAL(8,2))");
        PreparedStatement insert = connection.prepareStatement("INSERT INTO city VALUES (?, ?, ?)");
        Object[][] rows = {{"Basel", 170000, 23.9}, {"Bern", null, 51.6}};
        for (int i = 0; i < rows.length; i++) {
            for (int j = 0; j < 3; j++) {
                insert.setObject(j + 1, rows[i][j]);
            }
            insert.executeUpdate();
        }

        JDBCDataSource source = new JDBCDataSource(url, url, "sa", "", "SELECT name, people, area FROM city ORDER BY name");
        TableModel table = source.load(null);
        connection.close();

        assertEquals(2, table.getRowCount());
        // H2 folds unquoted identifiers to upper case, hence PEOPLE.
        assertEquals("PEOPLE", table.getColumnName(1));
        assertEquals(Integer.class, table.getColumnClass(1));
        // DECIMAL(8,2) is expected to load as Double.
        assertEquals(Double.class, table.getColumnClass(2));
        assertEquals("Basel", table.getValueAt(0, 0));
        // ORDER BY name puts Bern in the second row.
        assertEquals(51.6, table.getValueAt(1, 2));
        assertNull(table.getValueAt(1, 1));
    }
}
