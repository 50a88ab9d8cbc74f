package com.daltevex.jide;

import com.jidesoft.plaf.LookAndFeelFactory;

/**
 * Turns on the JIDE extension of the look and feel, the UI defaults that JIDE components need.
 * JIDE keeps it installed when the look and feel changes later.
 */
public class JideHelper {

    /**
     * JIDE components need these UI defaults, so call this before building any.
     */
    public static void enable() {
        LookAndFeelFactory.installJideExtension();
    }
}
