package com.daltevex.util.cli;

/**
 * An option the command line accepts: a long name (given as --name, or -name), an id that the
 * parsed option carries, a short name when the id is a character (given as -c), whether it takes a
 * value, and the description the help prints.
 */
public class Option {

    /** The option takes one value: the rest of its word or the next word. */
    public static final int REQUIRED_ARGUMENT = 2;
    /** The option is a plain flag without a value. */
    public static final int NO_ARGUMENT = 8;

    private final String longName;
    private final int type;
    /**
     * Id 0 also marks plain arguments, so an option with id 0 cannot be told apart from them.
     */
    private final int id;
    private final char shortName;
    private final String description;

    /**
     * An option with a short name; its id is the character.
     */
    public Option(String longName, int type, char shortName, String description) {
        // The character is both id and short name, so the parsed option carries the character's
        // code as its id.
        this(longName, type, shortName, shortName, description);
    }

    /**
     * An option with a long name only.
     */
    public Option(String longName, int type, int id, String description) {
        // Short name 0 marks none; findShort and the help skip it.
        this(longName, type, id, (char) 0, description);
    }

    private Option(String longName, int type, int id, char shortName, String description) {
        this.longName = longName;
        this.type = type;
        this.id = id;
        this.shortName = shortName;
        this.description = description;
    }

    public String getLongName() {
        return longName;
    }

    public int getId() {
        return id;
    }

    /**
     * The short name, or 0 when the option has none.
     */
    public char getShortName() {
        return shortName;
    }

    public boolean takesArgument() {
        // Any type other than REQUIRED_ARGUMENT counts as taking no value.
        return type == REQUIRED_ARGUMENT;
    }

    public String getDescription() {
        return description;
    }
}
