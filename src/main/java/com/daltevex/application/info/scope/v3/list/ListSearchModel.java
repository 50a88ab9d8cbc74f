package com.daltevex.application.info.scope.v3.list;

/**
 * The items of a list as they are searched by their text.
 */
public interface ListSearchModel {
    public int getItemCount();

    /**
     * The value whose text is searched, for index 0 to getItemCount() - 1.
     */
    public Object getValueAt(int index);

    public void addListener(ListSearchListener listener);
}
