package com.daltevex.util.swing.preferences;

import com.daltevex.i18n.ResourceEvent;
import com.daltevex.i18n.ResourceListener;
import com.daltevex.i18n.ResourceManager;
import com.daltevex.resource.FrameDefaults;
import com.daltevex.util.swing.actions.FrameExitAction;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;

/**
 * Keeps the main frame's position and size from one run to the next, in the resource manager's
 * persistent keys mainFrame.x, .y, .width and .height. A frame is put back where it was only when
 * mainFrame.restoreOnStartup is set; otherwise it opens centred at its default size. As an action
 * it is the program's Exit: it keeps the frame's bounds, then ends the program.
 */
public class SizeManager extends AbstractAction implements ResourceListener, FrameExitAction {

    private final ResourceManager resources;
    private final Preferences preferences;
    private int defaultScale;
    private Frame frame;

    public SizeManager(ResourceManager resources, Preferences preferences) {
        this.resources = resources;
        this.preferences = preferences;
        // The Exit label is set before listening, since the label is only read on a change; the
        // null event is never read.
        resourcesChanged(null);
        resources.addResourceListener(this);
    }

    /**
     * A frame opened at its default size takes at most (scale - 1) / scale of the screen's width
     * and height, so 3 leaves it two thirds of the screen; 0 leaves the default size as it is.
     */
    public void setDefaultScale(int scale) {
        defaultScale = scale;
    }

    /**
     * Places the frame, kept or at its default size, and remembers it for keep.
     */
    public void restore(Frame frame, FrameDefaults defaults, boolean defaultSize) {
        this.frame = frame;
        // The casts expect these keys to hold Integers.
        final int x = ((Integer) resources.get("mainFrame.x")).intValue();
        final int y = ((Integer) resources.get("mainFrame.y")).intValue();
        // A kept position is used only when a default size was not asked for, the flag is exactly
        // TRUE, and both coordinates are non-negative.
        if (!defaultSize && Boolean.TRUE.equals(resources.get("mainFrame.restoreOnStartup")) && x >= 0 && y >= 0) {
            frame.setBounds(x, y, ((Integer) resources.get("mainFrame.width")).intValue(), ((Integer) resources.get("mainFrame.height")).intValue());
        } else {
            frame.setSize(getDefaultSize(defaults, GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds()));
            // A null argument centres the frame on the screen.
            frame.setLocationRelativeTo(null);
        }
    }

    /**
     * The defaults' size, kept within the part of the screen the default scale allows.
     */
    private Dimension getDefaultSize(FrameDefaults defaults, Rectangle screen) {
        final Dimension size = new Dimension(defaults.getDefaultWidth().intValue(), defaults.getDefaultHeight().intValue());
        if (defaultScale > 0) {
            // The multiplication comes before the division to keep precision. For example, a
            // screen 1920 by 1080 with scale 3 caps the frame at 1280 by 720.
            size.width = Math.min(size.width, screen.width * (defaultScale - 1) / defaultScale);
            size.height = Math.min(size.height, screen.height * (defaultScale - 1) / defaultScale);
        }
        return size;
    }

    /**
     * Keeps the remembered frame's bounds in the preferences.
     */
    public void keep() {
        // Needs restore to have run first; until then frame is null.
        final Rectangle bounds = frame.getBounds();
        resources.setProperty("mainFrame.x", Integer.valueOf(bounds.x));
        resources.setProperty("mainFrame.y", Integer.valueOf(bounds.y));
        resources.setProperty("mainFrame.width", Integer.valueOf(bounds.width));
        resources.setProperty("mainFrame.height", Integer.valueOf(bounds.height));
        try {
            // The flush writes now, since actionPerformed calls System.exit right after. A failed
            // write is only printed.
            preferences.flush();
        } catch (BackingStoreException e) {
            e.printStackTrace();
        }
    }

    public void actionPerformed(ActionEvent event) {
        // Before any restore there are no bounds to keep, and the program just ends.
        if (frame != null) {
            keep();
        }
        System.exit(0);
    }

    public void resourcesChanged(ResourceEvent event) {
        putValue(NAME, resources.get("action.exit.label"));
    }
}
