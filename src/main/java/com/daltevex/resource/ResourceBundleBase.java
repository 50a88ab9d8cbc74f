package com.daltevex.resource;

import java.util.ListResourceBundle;

/**
 * Base of the program's resource bundles: a table of keys and values per language, where a
 * language's bundle names only what it translates and takes the rest from the bundle without a
 * language suffix.
 */
public abstract class ResourceBundleBase extends ListResourceBundle {
}
