/*
 * Prints the name and version, a usage line, then one aligned line per option, in array order.
 */
package com.daltevex.util.cli;

import com.daltevex.application.ApplicationContext;

/**
 * Prints the usage of the program and its options to the standard output.
 */
public class HelpPrinter {

    public static void print(ApplicationContext application, Option[] options) {
        System.out.println(application.getName() + " " + application.getVersion());
        System.out.println("Usage: " + application.getName() + " [options] [data file]");
        for (int i = 0; i < options.length; i++) {
            final Option option = options[i];
            // Six spaces match the width of "  -c, ", so every --name starts in the same column.
            final StringBuffer line = new StringBuffer(option.getShortName() != 0 ? "  -" + option.getShortName() + ", " : "      ");
            line.append("--").append(option.getLongName());
            if (option.takesArgument()) {
                line.append(" VALUE");
            }
            // Pads to 32 characters so descriptions line up; a longer part keeps its length and
            // gets one space.
            while (line.length() < 32) {
                line.append(' ');
            }
            System.out.println(line.append(' ').append(option.getDescription()));
        }
    }
}
