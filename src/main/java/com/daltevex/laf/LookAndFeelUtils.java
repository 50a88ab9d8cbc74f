package com.daltevex.laf;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import javax.swing.UIManager;

/**
 * Questions about the installed look and feel.
 */
public final class LookAndFeelUtils {

    private LookAndFeelUtils() {
    }

    /**
     * Whether the installed look and feel is Synthetica, whose Synth styles also paint the
     * program's own regions (filter lists, sliders, views). Under any other look and feel, Nimbus
     * included, the views take their basic delegates.
     */
    public static boolean isSynthLookAndFeel() {
        // An instanceof test, so subclasses of Synthetica's look and feel count too; it reads the
        // current look and feel at each call.
        return UIManager.getLookAndFeel() instanceof SyntheticaLookAndFeel;
    }
}
