package com.daltevex.util.help;

import javax.help.HelpBroker;

/**
 * Holds the help of the open dataset: the help actions show their topics through the broker last
 * configured.
 */
public class HelpSupport {

    private static HelpBroker helpBroker;

    public static void configure(HelpBroker broker) {
        // Replaces any earlier broker; help actions read it again at each use.
        helpBroker = broker;
    }

    /**
     * Null until a dataset with a help set has been opened.
     */
    static HelpBroker getHelpBroker() {
        return helpBroker;
    }
}
