package com.daltevex.data.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * Reads a serialized dataset model, finding its classes through the thread's context class loader
 * (the one the program runs in) before the default one.
 */
public class ModelObjectInputStream extends ObjectInputStream {

    public ModelObjectInputStream(InputStream in) throws IOException {
        super(in);
    }

    protected Class resolveClass(ObjectStreamClass description) throws IOException, ClassNotFoundException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        // A thread may have no context loader; then only the default lookup is tried.
        if (loader != null) {
            try {
                // false skips static initialisation while resolving; the class is initialised on
                // first real use.
                return Class.forName(description.getName(), false, loader);
            } catch (ClassNotFoundException e) {
                // not there: the default loader below is asked
            }
        }
        return super.resolveClass(description);
    }
}
