/*
 * Search listener that holds a panel and a search model; it declares no methods beyond its
 * constructor.
 */
package com.daltevex.application.info.scope.v3.list;

class ModelBindingListener implements ListSearchListener {
    final ListSearchModel model;
    final FilterListPanel owner;

    ModelBindingListener(FilterListPanel owner, ListSearchModel model) {
        this.owner = owner;
        this.model = model;
    }
}
