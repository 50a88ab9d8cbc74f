package com.daltevex.application.info.scope.v3.list;

class ModelBindingListener implements ListSearchListener {
    final ListSearchModel model;
    final FilterListPanel owner;

    ModelBindingListener(FilterListPanel filterableListView, ListSearchModel delegate) {
        this.owner = filterableListView;
        this.model = delegate;
    }
}
