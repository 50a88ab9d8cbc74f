package com.daltevex.data.io;

import static org.junit.Assert.assertEquals;

import com.daltevex.data.DataTable;
import com.daltevex.data.SimpleDataTable;
import com.daltevex.data.row.SimpleRow;
import com.daltevex.database.SimpleDatabaseModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class ModelObjectInputStreamTest {

    @Test
    public void readsBackTheDatabaseThatWasWritten() throws Exception {
        String[] names = {"City", "People"};
        Class[] classes = {String.class, Integer.class};
        SimpleDataTable raw = new SimpleDataTable(names, classes);
        raw.addRow(new SimpleRow(new Object[]{"Basel", 170000}, classes, names));
        SimpleDatabaseModel database = new SimpleDatabaseModel();
        database.put("raw", raw);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(database);
        out.close();
        ObjectInputStream in = new ModelObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        DataTable read = ((SimpleDatabaseModel) in.readObject()).getTable("raw");

        assertEquals("People", read.getColumnName(1));
        assertEquals(Integer.class, read.getColumnClass(1));
        assertEquals(170000, read.getValueAt(0, 1));
    }
}
