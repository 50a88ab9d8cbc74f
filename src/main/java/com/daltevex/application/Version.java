/*
 * Compares dotted version strings number by number, reading the other version through its
 * toString.
 */
package com.daltevex.application;

/**
 * A version written as numbers between dots; a missing part counts as 0, so "3.1" is "3.1.0".
 */
public class Version implements VersionHolder {

    private final String version;

    public Version(String version) {
        this.version = version;
    }

    public int compareTo(VersionHolder other) {
        String[] these = version.split("\\.");
        String[] those = other.toString().split("\\.");
        // Runs to the longer length so that missing parts count as 0; for "3.3.2" against "3.10",
        // the second parts give 3 - 10 = -7, so this version is older.
        for (int i = 0; i < Math.max(these.length, those.length); i++) {
            int difference = part(these, i) - part(those, i);
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    public String toString() {
        return version;
    }

    private static int part(String[] parts, int index) {
        return index < parts.length ? Integer.parseInt(parts[index]) : 0;
    }
}
