package com.daltevex.util.update;

/**
 * The build of the running program, such as "75"; the update messages name it beside the
 * version.
 */
public class Release {

    private final String name;

    public Release(String name) {
        this.name = name;
    }

    /**
     * The name as given, which the update messages show.
     */
    public String toString() {
        return name;
    }
}
