package com.daltevex.laf;

import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthLookAndFeel;

/**
 * Questions about the installed look and feel.
 */
public final class LookAndFeelUtils {

    private LookAndFeelUtils() {
    }

    /**
     * Whether the installed look and feel is a Synth one (such as Synthetica), whose components
     * take their painting from the Synth styles.
     */
    public static boolean isSynthLookAndFeel() {
        return UIManager.getLookAndFeel() instanceof SynthLookAndFeel;
    }
}
