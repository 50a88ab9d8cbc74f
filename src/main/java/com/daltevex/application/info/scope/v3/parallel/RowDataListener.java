package com.daltevex.application.info.scope.v3.parallel;

/**
 * Registered with a parallel model for changes of its rows. The models so far keep their
 * listeners without telling them of anything, so it declares nothing to be told.
 */
public interface RowDataListener {
}
