package com.daltevex.util.cli;

/**
 * One option found on the command line, with its value if it took one. A word that is not an
 * option, such as a file name, is a parsed option of id 0 whose value is the word.
 */
public class ParsedOption {

    private final int id;
    private final String value;

    public ParsedOption(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    /**
     * The option's value, or null when it took none.
     */
    public String getValue() {
        return value;
    }

    public int getArgumentCount() {
        // Gives 1 whenever there is a value, so an argument word counts as 1.
        return value == null ? 0 : 1;
    }
}
