/*
 * Checks two table actions against a small context built from a Swing table model with a Name and
 * a Count column. The export must write only the rows that the column model leaves visible, and
 * copy must be enabled exactly while the selection model holds rows.
 */
package com.daltevex.application.info.actions;

import com.daltevex.application.info.scope.v3.InfoScopeResource;
import com.daltevex.application.info.session.DataContext;
import com.daltevex.application.info.session.ScopeInfoModel;
import com.daltevex.data.DelimitedExporter;
import com.daltevex.data.adapter.TableModelAdapter;
import com.daltevex.resource.ResourceManagerFactory;

import java.io.StringWriter;
import java.util.Locale;
import java.util.prefs.Preferences;

import javax.swing.table.DefaultTableModel;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ExportActionTest {

    private static final String NODE = "infoscope-export-test";

    @After
    public void removeNode() throws Exception {
        // Removing the node after each test keeps settings that one test stored from reaching the
        // next.
        Preferences.userRoot().node(NODE).removeNode();
    }

    @Test
    public void exportWritesTheRowsTheFiltersShow() throws Exception {
        final ResourceManagerFactory rm = new ResourceManagerFactory(NODE, InfoScopeResource.class, Locale.ENGLISH, InfoScopeResource.getPersistentKeys());
        final DataContext context = new ScopeInfoModel(rm, new TableModelAdapter(new DefaultTableModel(
                new Object[][]{{"a", 1}, {"b", 2}, {"c", 3}}, new Object[]{"Name", "Count"})));
        // Hiding row 1 drops "b", so the export below must write the header, then only "a" and
        // "c".
        context.getColumnModel().hideRow(this, 1);

        final StringWriter out = new StringWriter();
        // The expected text shows a header line and a line separator after every row, each cell
        // split by the tab passed here.
        DelimitedExporter.write(new ExportTableModel(new ExportAction(null, context, rm), context.getRawData(),
                context.getExportView(), context.getColumnModel()), out, "\t", true, false, "");
        final String nl = System.getProperty("line.separator");
        // The platform separator is read at run time so the expected text matches on any system.
        assertEquals("Name\tCount" + nl + "a\t1" + nl + "c\t3" + nl, out.toString());
    }

    @Test
    public void copyIsEnabledWhileRowsOfItsModelAreSelected() {
        final ResourceManagerFactory rm = new ResourceManagerFactory(NODE, InfoScopeResource.class, Locale.ENGLISH, InfoScopeResource.getPersistentKeys());
        final DataContext context = new ScopeInfoModel(rm, new TableModelAdapter(new DefaultTableModel(
                new Object[][]{{"a", 1}, {"b", 2}}, new Object[]{"Name", "Count"})));
        final CopyAction copy = new CopyAction(context, rm);
        assertFalse(copy.isEnabled());
        // Selecting a single row is enough to enable copy, and clearing the selection turns it off
        // again, so the action follows each selection change as it happens.
        context.getSelectionModel().select(this, 1);
        assertTrue(copy.isEnabled());
        context.getSelectionModel().clear();
        assertFalse(copy.isEnabled());
    }
}
