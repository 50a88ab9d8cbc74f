package com.daltevex.application.info.scope.v3;

import com.daltevex.application.info.data.v2.SimpleInfoModel;
import com.daltevex.application.info.scope.v3.spring.SpringView;
import com.daltevex.data.SimpleDataTable;
import com.daltevex.data.row.SimpleRow;
import com.daltevex.database.SimpleDatabaseModel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.swing.JFrame;
import javax.swing.JTable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

/**
 * The program started as its main does, on a data file: the window opens and shows the data.
 */
public class InfoScopeWindowTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Component find(Component c, Class type) {
        if (type.isInstance(c)) {
            return c;
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                final Component found = find(child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static SimpleDataTable table(String[] names, Class[] classes, Object[][] rows) {
        final SimpleDataTable table = new SimpleDataTable(names, classes);
        for (Object[] row : rows) {
            table.addRow(new SimpleRow(row, classes, names));
        }
        return table;
    }

    private static JFrame showingFrame() {
        JFrame frame = null;
        for (Frame f : Frame.getFrames()) {
            if (f instanceof JFrame && f.isShowing()) {
                frame = (JFrame) f;
            }
        }
        return frame;
    }

    @Test
    public void opensTheDatasetGivenOnTheCommandLine() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        final SimpleInfoModel model = new SimpleInfoModel();
        final SimpleDatabaseModel database = (SimpleDatabaseModel) model.getDatabase();
        database.put("raw", table(new String[]{"City", "People"}, new Class[]{String.class, Double.class},
                new Object[][]{{"Basel", 170.0}, {"Bern", 130.0}, {"Lugano", 60.0}}));
        database.put("sammon", table(new String[]{"X", "Y"}, new Class[]{Float.class, Float.class},
                new Object[][]{{0f, 0f}, {10f, 4f}, {5f, 10f}}));
        final File file = folder.newFile("cities.mis");
        final JarOutputStream jar = new JarOutputStream(new FileOutputStream(file));
        jar.putNextEntry(new ZipEntry("InfoModel.ser"));
        final ObjectOutputStream out = new ObjectOutputStream(jar);
        out.writeObject(model);
        out.close();

        InfoScope.main(new String[]{"-l", "en", file.getPath()});

        final JFrame frame = showingFrame();
        assertNotNull(frame);
        assertTrue(frame.getTitle().contains("cities.mis"));
        final Component view = find(frame.getContentPane(), SpringView.class);
        assertNotNull(view);
        assertTrue(view.isShowing());
        frame.dispose();
    }

    @Test
    public void opensADelimitedDataFile() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        final File file = folder.newFile("cities.csv");
        final Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        out.write("City,Region,People\nBasel,north,170\nBern,west,130\nLugano,south,60\n");
        out.close();

        InfoScope.main(new String[]{file.getPath()});

        final JFrame frame = showingFrame();
        final JTable table = (JTable) find(frame.getContentPane(), JTable.class);
        assertEquals(3, table.getRowCount());
        frame.dispose();
    }
}
