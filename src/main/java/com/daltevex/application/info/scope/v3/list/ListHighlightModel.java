/*
 * Holds a highlighted list index and a separate text index, with listeners for highlight changes.
 */
package com.daltevex.application.info.scope.v3.list;

public interface ListHighlightModel {
    void setHighlightedIndex(int index);
    void addHighlightListener(ListHighlightListener listener);
    void clearHighlight();
    int getHighlightedIndex();
    int getTextIndex();
    void setTextIndex(int index);
}
