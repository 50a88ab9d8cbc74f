/*
 * Checks the command line parser on options declared with a name, an argument rule, an id and a
 * description. It covers short options, values joined to the option, long options with one or two
 * dashes, the end-of-options marker and the error cases.
 */
package com.daltevex.util.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Vector;

import org.junit.Test;

/**
 * The command line parser over options declared as InfoScope declares them.
 */
public class CommandLineTest {

    /**
     * The third value is the option's id: a character code such as 'l' (108), or the plain number
     * 20.
     */
    private static final Option[] OPTIONS = {
        new Option("language", Option.REQUIRED_ARGUMENT, 'l', "language"),
        new Option("expert", Option.NO_ARGUMENT, 'e', "expert mode"),
        new Option("defaultFrameSize", Option.NO_ARGUMENT, 20, "default frame size"),
        new Option("lf", Option.REQUIRED_ARGUMENT, 'f', "look and feel"),
    };

    /**
     * Renders the parsed options as id=value pairs in order, failing first if parsing reported an
     * error.
     */
    private static String parsed(String[] args) {
        final CommandLine line = new CommandLine(args, OPTIONS);
        assertNull(line.getError());
        final Vector options = line.getParsedOptions();
        final StringBuffer result = new StringBuffer();
        for (int i = 0; i < options.size(); i++) {
            final ParsedOption option = (ParsedOption) options.get(i);
            result.append(option.getId()).append('=').append(option.getValue()).append(' ');
        }
        return result.toString().trim();
    }

    @Test
    public void shortOptionsTakeTheirValueAndLeaveTheFile() {
        // A bare argument, here the file name, comes back with id 0.
        assertEquals("108=de 101=null 0=data.mis", parsed(new String[] {"-l", "de", "-e", "data.mis"}));
        // A short option's value may follow it directly, so -lfr is -l with fr.
        assertEquals("108=fr", parsed(new String[] {"-lfr"}));
    }

    @Test
    public void longOptionsWithOneOrTwoDashes() {
        // --lf=Metal takes the value after '='. A long name also works after a single dash.
        assertEquals("102=Metal 20=null 108=it", parsed(new String[] {"--lf=Metal", "-defaultFrameSize", "--language", "it"}));
        // After --, -e is taken as a plain argument with id 0.
        assertEquals("0=-e", parsed(new String[] {"--", "-e"}));
    }

    @Test
    public void unknownOptionOrMissingValueIsAnError() {
        assertNotNull(new CommandLine(new String[] {"-x", "data.mis"}, OPTIONS).getError());
        // An option that takes no argument rejects a value given with '='.
        assertNotNull(new CommandLine(new String[] {"--expert=yes"}, OPTIONS).getError());
        // -l at the end has no value to take.
        assertNotNull(new CommandLine(new String[] {"data.mis", "-l"}, OPTIONS).getError());
    }
}
