package com.daltevex.util.cli;

import java.util.Vector;

/**
 * The command line parsed against the options the program declares. Long options are written
 * --name, --name=value or --name value, and may also be written with one dash; short options are
 * written -c, -cvalue or -c value. Words that are not options, and every word after "--", are
 * arguments (parsed options of id 0). Parsing stops at the first error.
 */
public class CommandLine {

    private final Option[] options;
    private final Vector parsedOptions = new Vector();
    private String error;

    public CommandLine(String[] args, Option[] options) {
        this.options = options;
        boolean optionsEnded = false;
        for (int i = 0; i < args.length && error == null; i++) {
            final String arg = args[i];
            // A lone "-", any word without a leading dash, and every word after "--" is an
            // argument.
            if (optionsEnded || !arg.startsWith("-") || arg.length() == 1) {
                parsedOptions.add(new ParsedOption(0, arg));
            } else if (arg.equals("--")) {
                optionsEnded = true;
            } else {
                final boolean twoDashes = arg.startsWith("--");
                final String word = arg.substring(twoDashes ? 2 : 1);
                final int equals = word.indexOf('=');
                String value = null;
                // The long name is tried first, even with one dash, so "-name" matches a long
                // option before its first letter is read as a short one.
                Option option = findLong(equals < 0 ? word : word.substring(0, equals));
                if (option != null) {
                    value = equals < 0 ? null : word.substring(equals + 1);
                } else if (!twoDashes) {
                    option = findShort(word.charAt(0));
                    // For a short option the rest of the word is its value; for example, "-ofile"
                    // gives "file".
                    value = word.length() > 1 ? word.substring(1) : null;
                }
                // A value joined to an option that takes none is reported as unknown; for example,
                // "--help=x".
                if (option == null || (value != null && !option.takesArgument())) {
                    error = "Unknown option " + arg;
                } else if (option.takesArgument() && value == null) {
                    if (i + 1 < args.length) {
                        // The next word is the value even when it starts with a dash.
                        value = args[++i];
                    } else {
                        error = "Option " + arg + " needs a value";
                    }
                }
                if (error == null) {
                    parsedOptions.add(new ParsedOption(option.getId(), value));
                }
            }
        }
    }

    private Option findLong(String name) {
        for (int i = 0; i < options.length; i++) {
            if (options[i].getLongName().equals(name)) {
                return options[i];
            }
        }
        return null;
    }

    private Option findShort(char name) {
        for (int i = 0; i < options.length; i++) {
            // Short name 0 means none, so such options never match here.
            if (options[i].getShortName() != 0 && options[i].getShortName() == name) {
                return options[i];
            }
        }
        return null;
    }

    /**
     * The message of the first error, or null when the whole line parsed.
     */
    public String getError() {
        return error;
    }

    /**
     * The parsed options (ParsedOption) in the order of the command line.
     */
    public Vector getParsedOptions() {
        return parsedOptions;
    }
}
