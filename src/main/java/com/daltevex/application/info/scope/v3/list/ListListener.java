package com.daltevex.application.info.scope.v3.list;

/**
 * Listener registered with a ListMarkerModel.
 */
public interface ListListener {
}
