package com.daltevex.application.info.scope.v3.list;

class ModelBindingListener implements ListSearchListener {
    final ListSearchModel model;
    final DefaultListView owner;

    ModelBindingListener(DefaultListView filterableListView, ListSearchModel delegate) {
        this.owner = filterableListView;
        this.model = delegate;
    }
}
