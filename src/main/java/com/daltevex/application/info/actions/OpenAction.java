/*
 * Lets the user pick a dataset file and shows it in the scope controller. open resolves a file and
 * a filter, either through the file chooser or by taking the first entry in filters that accepts
 * the file. It then hands both to openFile, which picks the loader by filter type: a serialized
 * InfoModel inside a jar, a database file, or a DataSource that yields a table model. openUrl does
 * the same for the first two kinds read from a URL. Each loading path disposes the previous
 * DataContext, stores the new one in context and passes it to the controller. Help sets inside a
 * jar file are found per locale and rebuilt when resources change, and the action's labels follow
 * the current Labels.
 */
package com.daltevex.application.info.actions;

import com.daltevex.application.ApplicationContext;
import com.daltevex.application.VersionHolder;
import com.daltevex.application.info.data.v2.InfoModel;
import com.daltevex.application.info.data.v2.SimpleInfoModel;
import com.daltevex.application.info.scope.v3.InfoScopeController;
import com.daltevex.application.info.session.DataContext;
import com.daltevex.application.info.session.DataContextImpl;
import com.daltevex.application.info.session.ScopeInfoModel;
import com.daltevex.database.Database;
import com.daltevex.data.DatabaseFiles;
import com.daltevex.data.source.DataSource;
import com.daltevex.data.source.DataSourceFactory;
import com.daltevex.data.source.FileDataSource;
import com.daltevex.data.adapter.TableModelAdapter;
import com.daltevex.database.SimpleDatabaseModel;
import com.daltevex.i18n.LocaleSuffixes;
import com.daltevex.i18n.ResourceManager;
import com.daltevex.i18n.labels.LabelListener;
import com.daltevex.i18n.labels.Labels;
import com.daltevex.util.error.ErrorHandler;
import com.daltevex.util.help.HelpSupport;
import com.daltevex.settings.properties.PropertyStore;
import com.daltevex.util.swing.ApplicationFrame;
import com.daltevex.util.swing.ExtendedFileChooser;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.AccessControlException;
import java.sql.SQLException;
import java.util.Date;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarInputStream;
import java.util.zip.ZipEntry;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.Map;
import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.ProgressMonitorInputStream;
import javax.swing.Timer;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.TableModel;

/**
 * Action that opens a dataset and shows it in the scope controller.
 */
public class OpenAction extends AbstractAction {
    /**
     * Created lazily by getFileChooser and then reused, so the chooser's directory and selected
     * filter carry over between opens.
     */
    private JFileChooser fileChooser;
    private static final FileFilter defaultFilter = new com.daltevex.util.file.filter.InfoModelFileFilter();
    /**
     * Order matters: open and filterFor pick the first filter that accepts a file, so
     * defaultFilter wins over the others whenever it matches.
     */
    private static final FileFilter[] filters  = { defaultFilter, new com.daltevex.util.file.filter.DatabaseFileFilter(), new com.daltevex.util.file.filter.FileDataSourceFilter(), };
    private final InfoScopeController controller;
    private ApplicationFrame owner;
    private Container container;
    private ApplicationContext appInfo;
    private ActionProvider actions;
    private HelpBroker helpBroker;
    private boolean readOnly;
    /**
     * Package-private because HelpRefreshListener reads it to set the help locale.
     */
    ResourceManager resources;
    /**
     * Current data context; every loading path disposes it before replacing it.
     */
    private DataContext context;
    private InfoModel infoModel = new SimpleInfoModel();
    private Database databaseModel = new SimpleDatabaseModel();
    /**
     * Stays registered on whichever Labels labelSource holds; ModelChangeListener moves it when
     * resources change.
     */
    final LabelListener labelListener = new OpenLabelListener(this);
    Labels labelSource;

    /**
     * Started at most once, by the first open call that gets as far as a chosen file, and then
     * dropped.
     */
    private Timer timer;
    /**
     * Cleared by the first call to open, after which openDefault does nothing.
     */
    private boolean autoOpen = true;

    /**
     * Creates an open action.
     */
    public OpenAction(final InfoScopeController controller, final ApplicationFrame owner, final Container container, final ApplicationContext appInfo,
                      final ActionProvider actions, final boolean readOnly, PropertyStore props, ResourceManager resources) {
        this.controller = controller;

        // Reads labels from the parameter because this.resources is only assigned further down.
        labelSource = resources.getLabels();
        updateLabels(labelSource);
        labelSource.addLabelListener(labelListener);

        // A resource change swaps labelSource for the new Labels and moves labelListener with it.
        resources.addResourceListener(new ModelChangeListener(this, resources));

        this.owner = owner;
        this.container = container;
        this.appInfo = appInfo;
        this.actions = actions;
        this.readOnly = readOnly;
        this.resources = resources;

        // Ctrl+O triggers the action and O is its mnemonic.
        putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
        putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_O));
    }

    public void setTimer(final Timer timer) {
        this.timer = timer;
    }

    /**
     * Passing null makes open start with the file chooser.
     */
    public void actionPerformed(final ActionEvent event) {
        open(null);
    }

    public void open(File f) {
        // Cleared first, so even a cancelled chooser stops later openDefault calls from opening
        // anything.
        autoOpen = false;
        FileFilter filter = null;
        // Repeats until the file exists; for example, choosing a file that does not exist brings
        // the chooser back.
        do {
            // An existing file passed in skips the chooser; otherwise the chooser's current filter
            // is used, and a cancel ends the method with nothing opened.
            if (f == null || ! f.exists()) {
                JFileChooser fileChooser = getFileChooser();
                if (fileChooser.showOpenDialog(owner) != JFileChooser.APPROVE_OPTION) return;
                f = fileChooser.getSelectedFile();
                filter = fileChooser.getFileFilter();
            }

            // Without a filter, take the first one that accepts the file.
            if (f != null && filter == null) {
                // If no filter accepts the file, filter stays null and openFile returns without
                // loading anything.
                for (FileFilter fileFilter : filters) {
                    if (fileFilter.accept(f)) {
                        filter = fileFilter;
                        break;
                    }
                }
            }
        } while (f == null || ! f.exists());

        if (timer != null) {
            timer.start();
            timer = null;
        }

        // Open the file
        openFile(f, filter);
    }

    /**
     * Opens the given file unless a file has already been opened. If no file is passed,
     * opens the only matching file in the current directory, if there is exactly one.
     *
     * @param f the file.
     */
    public void openDefault(File f) {
        // Example: with autoOpen still set and two matching files in the working directory, f
        // stays null and open shows the chooser.
        if (autoOpen && f == null) {
            // Open the only file
            File dir = new File(System.getProperty("user.dir"));

            File[] files = dir.listFiles(new com.daltevex.util.file.filter.FileFilterAdapter(defaultFilter));
            if (files.length == 1)
                f = files[0];
        }

        if (autoOpen) {
            open(f);
        }
    }

    /**
     * Chooses the loader by filter class and keeps the wait cursor on the container while it
     * works; a null file or filter only sets and resets the cursor before returning.
     */
    public void openFile(final File f, final FileFilter filter) {
        container.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        if (filter == null || f == null) {
            container.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            return;
        }

        DataContext newDataContext = null ;

        if (filter instanceof com.daltevex.util.file.filter.InfoModelFileFilter) {
            InfoModel infoModel = null;
            try {
                // The dataset is a jar whose InfoModel.ser entry holds the serialized model, read
                // through a progress monitor shown over the container.
                JarFile jarFile = new JarFile(f);
                ZipEntry jarEntry = jarFile.getEntry("InfoModel.ser");
                ProgressMonitorInputStream inps = new ProgressMonitorInputStream(container,
                        "Reading " + f.getName(),
                        jarFile.getInputStream(jarEntry));

                BufferedInputStream bufin = new BufferedInputStream(inps);
                ObjectInputStream oin = new com.daltevex.data.io.ModelObjectInputStream(bufin);
                infoModel = (InfoModel) oin.readObject();
                oin.close();
                jarFile.close();

                final VersionHolder versionHolder = infoModel.getVersion();
                // A model whose version is newer than the application's asks the user whether to
                // continue; any answer but Yes abandons the load with the default cursor already
                // restored.
                if (versionHolder != null && versionHolder.compareTo(appInfo.getVersion()) > 0) {
                    container.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    if (JOptionPane.showConfirmDialog(container,
                            "This dataset requires InfoScope v. " + versionHolder.toString() + " or greater. "
                            + "Please update your installation. Do you want to continue anyway",
                            "Dataset requires newer version of InfoScope",
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION) {
                        return;
                    }
                    container.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                }
                final Date date = infoModel.getDate();
                // A model date later than the current time stops the load with an error dialog.
                if (date != null && date.after(new Date())) {
                    container.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    JOptionPane.showMessageDialog(container,
                            "This dataset has expired. Please update your installation.",
                            "Expired dataset",
                            JOptionPane.ERROR_MESSAGE);
                    return;
                }

                // Export and copy are switched on or off together from the model's legend flag.
                actions.getExportAction().setActive(infoModel.getShowLegend());
                actions.getCopyAction().setActive(infoModel.getShowLegend());
                // Help is looked up inside the same jar file.
                loadHelp(f);
            } catch (Exception ex) {
                // If reading fails, infoModel stays null and the current context is kept; a
                // failure after reading still leaves it set, so the model is shown.
                ErrorHandler.getInstance().handle(ex);
            }

            if (infoModel != null) {
                if (context != null) context.dispose();

                resources.getLocale();
                resources.setLocale(resources.getLocale());

                newDataContext = new DataContextImpl(resources, infoModel);
                context = newDataContext;
            }
        } else if (filter instanceof com.daltevex.util.file.filter.DatabaseFileFilter) {
            // A null database from DatabaseFiles.open leaves the current context in place.
            Database database = DatabaseFiles.open(f);
            if (database != null) {
                if (context != null) context.dispose();

                resources.getLocale();
                resources.setLocale(resources.getLocale());

                // Only the table named "raw" is shown.
                newDataContext = new ScopeInfoModel(resources, database.getTable("raw"));
                context = newDataContext;
            }
        } else {
            try {
                DataSource model;
                // Any filter other than the three known kinds is handed to DataSourceFactory
                // together with the file.
                if (filter instanceof com.daltevex.util.file.filter.FileDataSourceFilter) {
                    model = new FileDataSource(f);
                } else {
                    model = DataSourceFactory.create(f, filter);
                }
                // A null table model leaves the current context and file as they were.
                TableModel tableModel = model.load(container);

                if (tableModel != null) {

                    // This branch shows its result through openModel, which gives the controller a
                    // null name, and leaves newDataContext null so the block below is skipped.
                    owner.setCurrentFile(f);

                    nu.xom.Element document = model.getMetadata(appInfo).getXml();
                    openModel(model, document, tableModel, null);
                }
            } catch (IOException ex) {
                ErrorHandler.getInstance().handle(ex);
            } catch (SQLException ex) {
                ErrorHandler.getInstance().handle(ex);
            }
        }

        // Only the jar and database branches reach here with a context; the controller receives
        // the file's name.
        if (newDataContext != null) {
            owner.setCurrentFile(f);

            controller.showInfo(f.getName(), newDataContext);
        }
        container.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));        
    }

    /**
     * Builds a broker for the file's help set and, if one exists, registers a HelpRefreshListener
     * so it is rebuilt on each resource change.
     */
    private void loadHelp(File f) {
        HelpBroker helpBroker = createHelpBroker(f);
        if (helpBroker != null) {
            resources.addResourceListener(new HelpRefreshListener(this, f));
            HelpSupport.configure(helpBroker);
            helpBroker.setLocale(resources.getLocale());
        }
    }

    /**
     * Mirrors openFile for jar and database datasets read from a URL; other filters open nothing,
     * and the owner's current file is not set here.
     */
    public void openUrl(final URL url, final String fileName, final FileFilter filter) {
        container.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        if (filter == null || url == null) {
            container.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            return;
        }

        DataContext newDataContext = null ;

        if (filter instanceof com.daltevex.util.file.filter.InfoModelFileFilter) {
            InfoModel infoModel = null;
            try {
                JarInputStream jarFile = new JarInputStream(url.openStream());
                JarEntry jarEntry = null;

                // Skips entries until InfoModel.ser; getNextJarEntry leaves the stream at that
                // entry's data, so the object stream below reads that entry.
                while (jarFile.available() > 0) {
                    JarEntry entry = jarFile.getNextJarEntry();
                    if (entry == null) break;
                    if (entry.getName().equals("InfoModel.ser")) {
                        jarEntry = entry;
                        break;
                    }
                }

                ProgressMonitorInputStream inps = new ProgressMonitorInputStream(container,
                        "Reading " + url.getFile(),
                        jarFile);

                BufferedInputStream bufin = new BufferedInputStream(inps);
                ObjectInputStream oin = new com.daltevex.data.io.ModelObjectInputStream(bufin);
                infoModel = (InfoModel) oin.readObject();
                oin.close();

                final VersionHolder versionHolder = infoModel.getVersion();
                if (versionHolder != null && versionHolder.compareTo(appInfo.getVersion()) > 0) {
                    container.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    if (JOptionPane.showConfirmDialog(container,
                            "This dataset requires InfoScope v. " + versionHolder.toString() + " or greater. "
                            + "Please update your installation. Do you want to continue anyway?",
                            "Dataset requires newer version of InfoScope",
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION) {
                        return;
                    }
                    container.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                }
                final Date date = infoModel.getDate();
                if (date != null && date.after(new Date())) {
                    container.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    JOptionPane.showMessageDialog(container,
                            "This dataset has expired. Please update your installation.",
                            "Expired dataset",
                            JOptionPane.ERROR_MESSAGE);
                    return;
                }

                actions.getExportAction().setActive(infoModel.getShowLegend());
                actions.getCopyAction().setActive(infoModel.getShowLegend());
                try {
                    // Help loads only when the URL converts to a local File; otherwise the dataset
                    // still opens, just without help.
                    loadHelp(new File(url.toURI()));
                } catch (URISyntaxException ignore) {
                } catch (IllegalArgumentException ig) {                // thrown when url is not a file
                }
            } catch (Exception ex) {
                ErrorHandler.getInstance().handle(ex);
            }

            if (infoModel != null) {
                if (context != null) context.dispose();

                resources.getLocale();
                resources.setLocale(resources.getLocale());

                newDataContext = new DataContextImpl(resources, infoModel);
                context = newDataContext;
            }
        } else if (filter instanceof com.daltevex.util.file.filter.DatabaseFileFilter) {
            Database database = DatabaseFiles.open(url);
            if (database != null) {
                if (context != null) context.dispose();

                resources.getLocale();
                resources.setLocale(resources.getLocale());

                newDataContext = new ScopeInfoModel(resources, database.getTable("raw"));
                context = newDataContext;
            }
        }

        if (newDataContext != null) {
            // The caller's fileName names the view, since no File is available here.
            controller.showInfo(fileName, newDataContext);
        }
        container.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Returns the help broker.
     *
     * @return the help broker.
     */

    final HelpBroker createHelpBroker(File f) {
        ClassLoader cl = null;

        HelpSet hs_database = null;
        // Reset on each call, so the field ends up holding the broker from the latest call, or
        // null.
        helpBroker = null;
        String help = "help/infoscope";
        // Any failure building the HelpSet, including a missing help file, is swallowed and leads
        // to a null result.
        try {
            URL hsURL = helpUrl(f, help);
            hs_database = new HelpSet(cl, hsURL);
        } catch (Exception ee) {
        }

        if (hs_database != null) {
            helpBroker = hs_database.createHelpBroker();
            Map.ID id = hs_database.getHomeID();
            // Binds the help key on the owner's root pane to the help set's home topic.
            helpBroker.enableHelpKey(owner.getRootPane(), id.id, hs_database);
        }

        return helpBroker;
    }

    /**
     * Tries each locale suffix of the current locale and returns the first jar URL whose stream
     * opens, closing the probe stream; e.g. fileName /d/set.jar, baseHelp help/infoscope and
     * suffix .hs give jar:file:/d/set.jar!/help/infoscope<lang>.hs.
     */
    public URL findHelpUrl(final String fileName, final String baseHelp, final String suffix) {
        Enumeration iter = LocaleSuffixes.suffixes(resources.getLocale());
        while (iter.hasMoreElements()) {
            String lang = (String) iter.nextElement();
            String helpRef = "jar:file:" + fileName + "!/" + baseHelp + lang + suffix;
            try {
                URL url = new URL(helpRef);
                InputStream is = null;
                if (url == null || (is = url.openStream()) == null)
                    continue;

                is.close();
                return url;
            } catch (java.io.IOException exc) {
            }
        }

        // The fallback without a locale suffix is returned without checking that it opens; the
        // result is null only if this URL is malformed.
        String helpRef = "jar:file:" + fileName + "!/" + baseHelp + suffix;
        URL url = null;
        try {
            url = new URL(helpRef);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Returns the help set url inside the given database file, preferring a
     * locale-specific help set.
     *
     * @param f the database file.
     * @param suffix the base path of the help set inside the file.
     * @return the help url or null.
     */
    private URL helpUrl(File f, String suffix) {
        // Looks for help sets with the .hs extension, using the file's path as given.
        return findHelpUrl(f.getPath(), suffix, ".hs");
    }

    /**
     * Returns the file filter for the given file.
     * @return a file filter or null if there is no appropriate file filter for the given file.
     */
    public static FileFilter filterFor(File f) {
        // Same first-match rule as open; null when no filter accepts the file.
        FileFilter result = null;

        for(FileFilter fileFilter : filters) {
            if (fileFilter.accept(f)) {
                result = fileFilter;
                break;
            }
        }

        return result;
    }

    /**
     * Replaces the current context with a ScopeInfoModel built from the table and its XML
     * metadata; with a null name, as openFile passes, the owner's file name is left alone and the
     * controller receives null.
     */
    public void openModel(DataSource model, nu.xom.Element document, TableModel tableModel, String fileName) {
        if (fileName != null && owner!=null) {
            owner.setCurrentFileName(fileName);
        }

        if (context != null) context.dispose();
        context = new ScopeInfoModel(resources, new TableModelAdapter(tableModel), document);
        controller.showInfo(fileName, context);
    }

    void updateLabels(Labels labelSource) {
        // The open label, falling back to Open, gets an ellipsis and serves as both name and
        // tooltip; for example, Open becomes "Open...".
        String label = (String) labelSource.get("action.open.label", "Open");
        label += "...";
        putValue(NAME, label);
        putValue(SHORT_DESCRIPTION, label);
    }

    /**
     * Returns the file chooser.
     *
     * @return the file chooser.
     */
    private JFileChooser getFileChooser() {
        // Built once; a security restriction leaves it null, so the next call tries again.
        if (fileChooser == null) {
            try {
                String dir = System.getProperty("user.dir");
                fileChooser = new ExtendedFileChooser(new File(dir));

                fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                // With the all-files filter turned off, only the three dataset filters are
                // offered, starting with defaultFilter.
                fileChooser.setAcceptAllFileFilterUsed(false);
                fileChooser.setControlButtonsAreShown(true);

                for (FileFilter fileFilter : filters) {
                    fileChooser.addChoosableFileFilter(fileFilter);
                }
                fileChooser.setFileFilter(defaultFilter);
            } catch (AccessControlException ex) {
                // ignore
                fileChooser = null;
            }
        }
        return fileChooser;
    }
}
