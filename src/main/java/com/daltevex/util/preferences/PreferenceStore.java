package com.daltevex.util.preferences;

/**
 * The user's preferences that are kept from one run to the next, as the preferences editor shows
 * them.
 */
public interface PreferenceStore {
}
