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
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.swing.JFrame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

/**
 * The program started as its main does, on a dataset file: the window opens and shows the
 * dataset's spring view.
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

        JFrame frame = null;
        for (Frame f : Frame.getFrames()) {
            if (f instanceof JFrame && f.isShowing()) {
                frame = (JFrame) f;
            }
        }
        assertNotNull(frame);
        assertTrue(frame.getTitle().contains("cities.mis"));
        final Component view = find(frame.getContentPane(), SpringView.class);
        assertNotNull(view);
        assertTrue(view.isShowing());
        frame.dispose();
    }
}
