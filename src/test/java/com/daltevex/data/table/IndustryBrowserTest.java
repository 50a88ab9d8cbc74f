package com.daltevex.data.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.daltevex.stubs.http.ProxiedTestCase;

import javax.swing.ProgressMonitor;

import org.junit.Test;

public class IndustryBrowserTest extends ProxiedTestCase {

    /**
     * Each industry element is a row and each attribute a column, typed by its values; an
     * attribute an element lacks holds no value.
     */
    @Test
    public void readsIndustriesAsTypedTable() throws Exception {
        serve("industries.xml", "<industries><industry sector='Tech' name='Chips' pe='21.5'/>"
                + "<industry sector='Energy' name='Oil'/></industries>");
        YahooIndustryBrowserTableModel model = new YahooIndustryBrowserTableModel(new ProgressMonitor(null, "", "", 0, 0x7fffffff));
        assertEquals(2, model.getRowCount());
        // Columns follow the attributes in document order: sector is 0, name 1, pe 2.
        assertEquals("pe", model.getColumnName(2));
        // The only pe value, 21.5, makes the pe column Double.
        assertEquals(Double.class, model.getColumnClass(2));
        assertEquals("Oil", model.getValueAt(1, 1));
        // Oil has no pe attribute, so its cell holds null.
        assertNull(model.getValueAt(1, 2));
    }
}
