package com.daltevex.application;

/**
 * A version number such as "3.3.2", ordered part by part; toString gives it as written.
 */
public interface VersionHolder {

    /**
     * Negative, zero or positive as this version is older than, the same as or newer than the
     * other.
     */
    public int compareTo(VersionHolder other);
}
