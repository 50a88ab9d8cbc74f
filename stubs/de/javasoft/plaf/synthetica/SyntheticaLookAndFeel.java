package de.javasoft.plaf.synthetica;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthLookAndFeel;

/**
 * Stand-in for de.javasoft.plaf.synthetica.SyntheticaLookAndFeel, the commercial Synthetica look
 * and feel, which no package registry serves; like it, a Synth look and feel. Only its two style
 * look-ups are called; they answer from the UIManager defaults of the installed look and feel,
 * ignoring the component. It cannot be installed: its constructor is private, so a request for it
 * as the look and feel fails and leaves the current one in place.
 */
public class SyntheticaLookAndFeel extends SynthLookAndFeel {

    private SyntheticaLookAndFeel() {
    }

    public static String getString(String key, Component c) {
        return UIManager.getString(key);
    }

    public static Insets getInsets(String key, Component c) {
        return UIManager.getInsets(key);
    }
}
