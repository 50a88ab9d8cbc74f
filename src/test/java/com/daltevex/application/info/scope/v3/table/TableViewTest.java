/*
 * Builds a coloured table over a scope table model with a hand-made column set and checks three
 * behaviours. A formatted cell shows its symbol, and configured columns absent from the data are
 * dropped. A filter change reapplies the table's row filter on the event thread.
 */
package com.daltevex.application.info.scope.v3.table;

import com.daltevex.application.info.scope.v3.TestTable;
import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.colormap.DefaultColorMap;
import com.daltevex.application.info.scope.v3.colorset.ArrayColorSet;
import com.daltevex.application.info.scope.v3.filter.VisibilityFilter;
import com.daltevex.application.info.scope.v3.permutation.RecencyPermutation;
import com.daltevex.application.info.scope.v3.probe.DefaultSelection;
import com.daltevex.application.info.scope.v3.selection.BitSelectionModel;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.data.column.Column;
import com.daltevex.data.property.PropertyMap;
import com.daltevex.locale.LocaleListener;
import com.daltevex.locale.LocaleModel;
import com.daltevex.util.format.SymbolFormat;
import com.daltevex.util.rendering.RenderingSettings;
import com.daltevex.util.swing.table.ColoredTable;

import java.awt.Color;
import java.text.Format;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.RowFilter;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TableViewTest {

    /**
     * The Answer column holds 1, 0 and 1.
     */
    private final TestTable raw = new TestTable(new String[]{"Name", "Answer"}, new Object[][]{{"a", 1}, {"b", 0}, {"c", 1}});
    private final VisibilityFilter filter = new VisibilityFilter(raw);
    private final SelectionModel selection = new BitSelectionModel(raw);
    private final ColorMap colors = new DefaultColorMap(raw, filter, new ArrayColorSet(new Color[]{Color.orange}).getPalette(), new PropertyMap(), 3);

    /** Every column of the raw table, the second shown with symbols. */
    private final ScopeColumns columns = new ScopeColumns() {
        public String getColumnTitle(int index) {
            return (String) raw.getColumnName(index);
        }

        // Listeners are ignored, since this column set never changes.
        public void addListener(ColumnEventListener listener) {
        }

        public Column getColumn(int columnIndex) {
            return raw.getColumn(columnIndex);
        }

        public int getColumnCount() {
            return raw.getColumnCount();
        }

        public Format getFormat(int columnIndex) {
            // Only column 1 gets a symbol format, a new one on each call; every other column
            // returns no format.
            return columnIndex == 1 ? new SymbolFormat("0=No;1=Yes") : null;
        }

        public TableCellRenderer getRenderer(int columnIndex) {
            return null;
        }
    };

    private final ColoredTable table = new ColoredTable(new ScopeTableModel(raw, columns, colors, selection, filter, new DefaultSelection()), new RenderingSettings());

    @Test
    public void formattedColumnShowsTheSymbolOfItsValue() {
        final ValueCellRenderer renderer = new ColoredCellRenderer(colors, selection, filter, columns, new DefaultSelection());
        // Row 1, column 1 holds 0, which the format shows as No.
        final JLabel cell = (JLabel) renderer.getTableCellRendererComponent(table, table.getValueAt(1, 1), false, false, 1, 1);
        assertEquals("No", cell.getText());
    }

    @Test
    public void aConfiguredColumnTheDataLacksIsLeftOut() {
        // The configuration asks for Name, Price and Answer, but the data has no Price column.
        final TestTable config = new TestTable(new String[]{"ColumnName", "ColumnTitle", "Renderer"}, new Object[][]{
                {"Name", "Name", null}, {"Price", "Price", "range"}, {"Answer", "Answer", "heat"}});
        final ScopeColumns configured = new ScopeColumnModel(config, raw, colors, selection, filter,
                new RecencyPermutation(raw.getRowCount()), new DefaultSelection(), new LocaleModel() {
                    public Locale getLocale() {
                        return Locale.ENGLISH;
                    }

                    public void addListener(LocaleListener listener) {
                    }
                });
        final ScopeTableModel model = new ScopeTableModel(raw, configured, colors, selection, filter, new DefaultSelection());
        // Price is left out, so two columns remain and Answer moves up to index 1.
        assertEquals(2, model.getColumnCount());
        assertEquals("Answer", model.getColumnName(1));
        // Row 1's Answer comes back as the raw value 0, not as its symbol.
        assertEquals(0, model.getValueAt(1, 1));
    }

    @Test
    public void aFilterChangeFiltersTheTableAgainOnTheEventThread() throws Exception {
        // A one-element array lets the anonymous table record where setRowFilter ran; null means
        // it has not run yet.
        final Boolean[] onEventThread = new Boolean[1];
        final ColoredTable filtered = new ColoredTable(table.getModel(), new RenderingSettings()) {
            public void setRowFilter(RowFilter rowFilter) {
                onEventThread[0] = SwingUtilities.isEventDispatchThread();
                super.setRowFilter(rowFilter);
            }
        };
        // The row filter is created for its effect on the filter and the table; no reference to it
        // is kept.
        new DebouncedRowFilter(filter, filtered);
        // The change is made on the test thread, not the event thread.
        filter.hideRow(this, 1);
        // Polls every 50 ms for up to 40 rounds, or 2 seconds, so a reapplication that comes later
        // than hideRow is still seen.
        for (int i = 0; i < 40 && onEventThread[0] == null; i++) {
            Thread.sleep(50);
        }
        // Null here would mean setRowFilter was not called within the wait.
        assertEquals(Boolean.TRUE, onEventThread[0]);
    }
}
