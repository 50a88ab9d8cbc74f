package com.daltevex.application.info.scope.v3.list;

/**
 * Listener registered with the scroll position of a list; it has no methods.
 */
public interface ListScrollListener {
}
