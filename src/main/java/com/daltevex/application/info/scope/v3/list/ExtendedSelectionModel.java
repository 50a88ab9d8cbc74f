package com.daltevex.application.info.scope.v3.list;

/**
 * A list selection model that adds no methods of its own.
 */
public interface ExtendedSelectionModel extends ListSelectionModel {
}
