package com.daltevex.util.swing;

import com.daltevex.application.ApplicationContext;
import com.daltevex.i18n.ResourceManager;
import com.daltevex.resource.FrameDefaults;
import com.daltevex.util.rendering.RenderingSettings;
import com.daltevex.util.swing.preferences.SizeManager;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The program's main window, in the resource manager's locale. It opens where the size manager
 * puts it and is shown at once; closing it runs the size manager's exit. Its content pane is a
 * panel above an optional status bar, so replacing the content leaves the status bar in place.
 * With the splash on, the status bar shows the application's name and version until a timer
 * hides it.
 */
public class MainFrame extends ApplicationFrame {

    /**
     * This frame owns one settings object, which it hands to its components to paint with.
     */
    private final RenderingSettings renderingSettings = new RenderingSettings();
    /**
     * The frame's content goes here, above the status bar.
     */
    private final JPanel content = new JPanel(new BorderLayout());
    private final JComponent statusBar;

    public MainFrame(ApplicationContext application, ResourceManager resources, FrameDefaults defaults, SizeManager sizeManager, boolean splash, boolean defaultSize) {
        super(application);
        setLocale(resources.getLocale());
        // The root pane's own pane is used here, because the overriding getContentPane returns the
        // content panel itself.
        final Container pane = super.getContentPane();
        pane.add(content, BorderLayout.CENTER);
        if (splash) {
            final JLabel label = new JLabel(application.getName() + " " + application.getVersion());
            label.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
            statusBar = label;
            pane.add(statusBar, BorderLayout.SOUTH);
        } else {
            statusBar = null;
        }
        // The window stays open on close unless the exit action ends the program, which lets that
        // action keep the bounds or refuse.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // The size manager is passed as the Action to perform.
        addWindowListener(new FrameCloseListener(sizeManager));
        // The bounds are set before the frame is shown, so it never appears at a passing size.
        sizeManager.restore(this, defaults, defaultSize);
        setVisible(true);
    }

    public RenderingSettings getRenderingSettings() {
        return renderingSettings;
    }

    /**
     * The status bar, or null when the frame has none.
     */
    public JComponent getStatusBar() {
        return statusBar;
    }

    /**
     * The panel above the status bar; while the frame is being built, the root pane's own.
     */
    public Container getContentPane() {
        // Field initializers run only after JFrame's constructor, which already reaches this
        // method while content is still null.
        return content != null ? content : super.getContentPane();
    }
}
