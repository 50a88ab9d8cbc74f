package com.daltevex.application.info.scope.v3.list;

/**
 * Combines the filter, selection, marker, visibility, search and state models into one list type,
 * and also hands out each of them, plus probe and highlight models, separately.
 */
public interface FilterableList extends ListFilterModel,
        ListSelectionModel,
        ListMarkerModel,
        ListVisibilityModel,
        ListSearchModel,
        ListStateModel {

    public ListSearchModel getSearchModel();
    public ListSelectionModel getSelectionModel();
    public ListStateModel getStateModel();
    public ListFilterModel getFilterModel();
    public ListProbeModel getProbeModel();
    public ListHighlightModel getHighlightModel();
}
