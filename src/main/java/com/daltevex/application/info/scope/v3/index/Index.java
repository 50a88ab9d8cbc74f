/*
 * Read interface for a value index. It gives the distinct values by position, the rows that hold
 * each value, the rows with no value, and the values each row holds, along with two lookups and
 * listener registration.
 */
package com.daltevex.application.info.scope.v3.index;

public interface Index {

    public Object getValue(int index);

    public int getValueCount();

    public int indexOf(Object o);

    public int indexOfPrefix(String prefix);

    public int getRow(int index, int index2);

    public int getRowCount(int index);

    public int getNullRow(int row);

    public int getNullCount();

    public int getRowValue(int row, int valueIndex);

    public int getRowValueCount(int i);

    public void addListener(IndexListener indexListener);
}
