package com.daltevex.application.info.scope.v3.list;

/**
 * Listener registered with a ListSearchModel; it has no methods.
 */
public interface ListSearchListener {
}
