/*
 * Runs the query over a new connection on each read and copies the whole result into a
 * SimpleDataTable. Column labels become the names, typeOf picks each column's class from its SQL
 * type, and valueOf converts each value to that class. The connection is closed whether the read
 * returns or throws, and parent is not used.
 */
package com.daltevex.data.source;

import com.daltevex.data.DataTable;
import com.daltevex.data.SimpleDataTable;
import com.daltevex.data.row.SimpleRow;

import java.awt.Container;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

/**
 * The result of the user's query on a database reached over JDBC. Integer, decimal, boolean and
 * character columns read as Integer, Long, Double, Boolean and String; others as the driver gives
 * them.
 */
public class JDBCDataSource extends AbstractDataSource {

    private final String url;
    private final String user;
    private final String password;
    private final String query;

    /**
     * The name only names the source to the caller (which passes the URL); the query is run as the
     * user wrote it.
     */
    public JDBCDataSource(String name, String url, String user, String password, String query) {
        this.url = url;
        this.user = user;
        this.password = password;
        this.query = query;
    }

    protected DataTable read(Container parent) throws SQLException {
        Connection connection = DriverManager.getConnection(url, user, password);
        try {
            Statement statement = connection.createStatement();
            ResultSet result = statement.executeQuery(query);
            ResultSetMetaData columns = result.getMetaData();
            String[] names = new String[columns.getColumnCount()];
            Class[] classes = new Class[names.length];
            for (int i = 0; i < names.length; i++) {
                // JDBC counts columns from 1 and the arrays count from 0, hence i + 1.
                names[i] = columns.getColumnLabel(i + 1);
                classes[i] = typeOf(columns.getColumnType(i + 1));
            }
            SimpleDataTable table = new SimpleDataTable(names, classes);
            while (result.next()) {
                Object[] values = new Object[names.length];
                for (int i = 0; i < names.length; i++) {
                    // getObject may give a driver's own numeric type, such as a BigDecimal for
                    // DECIMAL; valueOf turns it into the column's chosen class.
                    values[i] = valueOf(result.getObject(i + 1), classes[i]);
                }
                table.addRow(new SimpleRow(values, classes, names));
            }
            return table;
        } finally {
            connection.close();
        }
    }

    /**
     * A type not listed, such as DATE, keeps Object, so Metadata makes it neither a parallel-axis
     * column nor a list.
     */
    private static Class typeOf(int sqlType) {
        switch (sqlType) {
            case Types.TINYINT:
            case Types.SMALLINT:
            case Types.INTEGER:
                return Integer.class;
            case Types.BIGINT:
                return Long.class;
            case Types.REAL:
            case Types.FLOAT:
            case Types.DOUBLE:
            case Types.DECIMAL:
            case Types.NUMERIC:
                // DECIMAL and NUMERIC values are read as doubles, so very large or very precise
                // values lose digits.
                return Double.class;
            case Types.BIT:
            case Types.BOOLEAN:
                return Boolean.class;
            case Types.CHAR:
            case Types.VARCHAR:
            case Types.LONGVARCHAR:
            case Types.NCHAR:
            case Types.NVARCHAR:
                return String.class;
            default:
                return Object.class;
        }
    }

    /**
     * Only numbers are converted; null, strings and booleans pass through unchanged. For example,
     * a BigDecimal 12.50 in a DECIMAL column becomes the Double 12.5.
     */
    private static Object valueOf(Object value, Class type) {
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == Integer.class) {
                return new Integer(number.intValue());
            } else if (type == Long.class) {
                return new Long(number.longValue());
            } else if (type == Double.class) {
                return new Double(number.doubleValue());
            }
        }
        return value;
    }
}
