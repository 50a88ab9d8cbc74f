/*
 * Starts the whole program through its main method and drives its real windows. Components are
 * found by walking the frame's tree, menu items are clicked later on the event thread, and the
 * tests poll until the expected view or table row count appears. The tests open a dataset jar, a
 * delimited text file, a dataset under the temporary folder, text given to serve, and an H2 query,
 * and check the logging window and the clipboard after Copy. System.out and System.err are saved
 * before any test runs so that each test can set them back.
 */
package com.daltevex.application.info.scope.v3;

import com.daltevex.application.info.data.v2.SimpleInfoModel;
import com.daltevex.application.info.scope.v3.spring.SpringView;
import com.daltevex.database.SimpleDatabaseModel;
import com.daltevex.stubs.http.ProxiedTestCase;
import com.daltevex.util.logging.LogWindow;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.junit.Assume.assumeFalse;

/**
 * The program started as its main does, behind the stand-in proxy (so that its update check and
 * online data reach only this machine): the window opens, and its menus open and copy data.
 */
public class InfoScopeWindowTest extends ProxiedTestCase {

    private JFrame frame;
    /**
     * Saved when the test object is built, before main runs, so closeTheWindow can put back
     * whatever streams were in place.
     */
    private final PrintStream out = System.out;
    private final PrintStream err = System.err;

    @Before
    public void needsADisplay() {
        // Without a display the test is skipped rather than failed, since every test opens real
        // windows.
        assumeFalse(GraphicsEnvironment.isHeadless());
    }

    /**
     * Closes the main window and the logging window, which also takes the streams back.
     */
    @After
    public void closeTheWindow() {
        if (frame != null) {
            frame.dispose();
        }
        // The logging window is a frame of its own apart from the one start found, so it is looked
        // up by type and disposed separately.
        for (Frame f : Frame.getFrames()) {
            if (f instanceof LogWindow) {
                f.dispose();
            }
        }
        System.setOut(out);
        System.setErr(err);
    }

    /**
     * The n-th component of the type, menus' items included, or null.
     */
    private static Component find(Component c, Class type, int[] n) {
        // n counts down across the whole walk: each match decrements it, and the match seen while
        // it is 0 is returned, so {2} gives the third match in depth-first order; the array lets
        // the count carry through the recursion.
        if (type.isInstance(c) && n[0]-- == 0) {
            return c;
        }
        // A JMenu keeps its items in its popup rather than among its own components, so
        // getMenuComponents is needed to reach menu items.
        final Component[] children = c instanceof JMenu ? ((JMenu) c).getMenuComponents()
                : c instanceof Container ? ((Container) c).getComponents() : new Component[0];
        for (Component child : children) {
            final Component found = find(child, type, n);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static AbstractButton button(Container c, Class type, String text) {
        AbstractButton button;
        // A fresh count for each i returns the 0th, 1st, 2nd and later button of the type in turn,
        // until find runs out and gives null.
        for (int i = 0; (button = (AbstractButton) find(c, type, new int[]{i})) != null; i++) {
            if (text.equals(button.getText())) {
                return button;
            }
        }
        throw new AssertionError("no " + text);
    }

    /**
     * Clicks later on the event thread, as a click that opens a modal dialog must be.
     */
    private static void click(final AbstractButton button) {
        // The runnable is only queued, so the caller must wait for any effect itself, as the tests
        // do by polling.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
    }

    private void start(String... args) {
        InfoScope.main(args);
        for (Frame f : Frame.getFrames()) {
            // The frame must be showing when main returns, or assertNotNull fails the test.
            if (f instanceof JFrame && f.isShowing()) {
                frame = (JFrame) f;
            }
        }
        assertNotNull(frame);
    }

    /**
     * The table view once it shows that many rows.
     */
    private JTable tableWithRows(int rows) throws Exception {
        // Polls up to 100 times about 100 ms apart, so for about ten seconds.
        for (int i = 0; i < 100; i++) {
            // The empty invokeAndWait lets queued event-thread work, such as a pending click or a
            // table refresh, run before the table is looked at.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                }
            });
            final JTable table = (JTable) find(frame.getContentPane(), JTable.class, new int[]{0});
            // Only the first JTable in the content pane is checked, and only its row count has to
            // match.
            if (table != null && table.getRowCount() == rows) {
                return table;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no table of " + rows + " rows");
    }

    private static void writeDataset(File file) throws Exception {
        final SimpleInfoModel model = new SimpleInfoModel();
        final SimpleDatabaseModel database = (SimpleDatabaseModel) model.getDatabase();
        // The dataset holds two tables, raw with three cities and sammon with one X, Y pair per
        // city.
        database.put("raw", PluginsTest.table(new String[]{"City", "People"}, new Class[]{String.class, Double.class},
                new Object[][]{{"Basel", 170.0}, {"Bern", 130.0}, {"Lugano", 60.0}}));
        database.put("sammon", PluginsTest.table(new String[]{"X", "Y"}, new Class[]{Float.class, Float.class},
                new Object[][]{{0f, 0f}, {10f, 4f}, {5f, 10f}}));
        // mkdirs is needed when the path names a subfolder, as the infoscope folder of the online
        // sample does.
        file.getParentFile().mkdirs();
        final JarOutputStream jar = new JarOutputStream(new FileOutputStream(file));
        // The entry name matches the one that SimpleInfoModelTest reads back from a dataset jar.
        jar.putNextEntry(new ZipEntry("InfoModel.ser"));
        final ObjectOutputStream out = new ObjectOutputStream(jar);
        out.writeObject(model);
        out.close();
    }

    private File citiesFile() throws Exception {
        final File file = folder.newFile("cities.csv");
        final Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        // A header and three data rows, so the table opened from this file must show 3 rows.
        out.write("City,Region,People\nBasel,north,170\nBern,west,130\nLugano,south,60\n");
        out.close();
        return file;
    }

    @Test
    public void opensTheDatasetGivenOnTheCommandLine() throws Exception {
        final File file = new File(folder.getRoot(), "cities.mis");
        writeDataset(file);

        // The title must then contain the file name and a SpringView must be showing.
        start("-l", "en", file.getPath());

        assertTrue(frame.getTitle().contains("cities.mis"));
        final Component view = find(frame.getContentPane(), SpringView.class, new int[]{0});
        assertNotNull(view);
        assertTrue(view.isShowing());
    }

    @Test
    public void opensADelimitedDataFile() throws Exception {
        start(citiesFile().getPath());
        tableWithRows(3);
    }

    @Test
    public void showsTheLoggingWindowByDefault() throws Exception {
        start(citiesFile().getPath());
        boolean shown = false;
        for (Frame f : Frame.getFrames()) {
            // Using |= keeps shown true once any showing LogWindow is met, so the order of the
            // frames does not matter.
            shown |= f instanceof LogWindow && f.isShowing();
        }
        assertTrue(shown);
    }

    @Test
    public void opensASampleDatasetOnline() throws Exception {
        // The dataset is written under the temporary folder with the name of the menu item clicked
        // below; the test passes only if clicking that item opens it.
        writeDataset(new File(folder.getRoot(), "infoscope/Chemical Elements.mis"));
        start(citiesFile().getPath());

        click(button(frame.getJMenuBar(), JMenuItem.class, "Chemical Elements"));
        // Fails once 100 waits of about 100 ms have passed with no SpringView in the content pane.
        for (int i = 0; find(frame.getContentPane(), SpringView.class, new int[]{0}) == null; i++) {
            if (i == 100) {
                fail("the dataset did not open");
            }
            Thread.sleep(100);
        }
    }

    @Test
    public void loadsTheIndicatorsOfAnIndex() throws Exception {
        // The served text has two data rows, so the table the menu item loads must reach 2 rows.
        serve("indicators/DJI.csv", "Symbol,Price,PE\nAAPL,190.5,29.1\nMSFT,410.2,35.3\n");
        start(citiesFile().getPath());

        click(button(frame.getJMenuBar(), JMenuItem.class, "Dow Jones Industrial Average"));
        tableWithRows(2);
    }

    /**
     * Open Database in expert mode shows a query's result; Copy then copies the rows clicked in
     * the table view.
     */
    @Test
    public void opensADatabaseTableAndCopiesTheSelectedRows() throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive as long as the program runs, not
        // only while some connection is open.
        final String url = "jdbc:h2:mem:window;DB_CLOSE_DELAY=-1";
        final Connection connection = DriverManager.getConnection(url, "sa", "");
        connection.createStatement().execute("CREATE TABLE city (name VARCHAR(20), people INTEGER);"
                + "INSERT INTO city VALUES ('Basel', 170), ('Bern', 130), ('Geneva', 200), ('Lugano', 60)");
        start("-e", citiesFile().getPath());

        click(button(frame.getJMenuBar(), JMenuItem.class, "Open Database..."));
        JDialog dialog = null;
        // Polls for a showing JDialog for about ten seconds; if none appears, dialog stays null
        // and filling its fields below fails.
        for (int i = 0; dialog == null && i < 100; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    dialog = (JDialog) w;
                }
            }
        }
        // The dialog's text fields are filled in the order find meets them: URL, user, an empty
        // password, then the query.
        final String[] entries = {url, "sa", "", "SELECT name, people FROM city ORDER BY name"};
        for (int i = 0; i < entries.length; i++) {
            ((JTextComponent) find(dialog, JTextComponent.class, new int[]{i})).setText(entries[i]);
        }
        // The Open button is looked up inside the dialog rather than the menu bar, which is why
        // button takes any container.
        click(button(dialog, AbstractButton.class, "Open"));
        final JTable table = tableWithRows(4);
        connection.close();

        // The query sorts by name to Basel, Bern, Geneva, Lugano, so view rows 0 and 3 are Basel
        // and Lugano.
        final int[] rows = {0, 3};
        for (final int row : rows) {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    final Rectangle cell = table.getCellRect(row, 0, true);
                    // The first press selects row 0 alone; the second carries the Ctrl mask, so
                    // row 3 is added to the selection instead of replacing it.
                    table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0,
                            row > 0 ? InputEvent.CTRL_DOWN_MASK : 0, cell.x + 2, cell.y + 2, 1, false));
                }
            });
        }
        click(button(frame.getJMenuBar(), JMenuItem.class, "Copy"));
        // waits, through the event thread, for the click to have run
        tableWithRows(4);
        final String nl = System.getProperty("line.separator");
        // H2 folds unquoted identifiers to upper case, so the copied header reads NAME and PEOPLE,
        // followed by the two selected rows split by tabs.
        assertEquals("NAME\tPEOPLE" + nl + "Basel\t170" + nl + "Lugano\t60" + nl,
                Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
    }
}
