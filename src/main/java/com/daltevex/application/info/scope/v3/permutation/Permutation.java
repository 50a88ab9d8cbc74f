package com.daltevex.application.info.scope.v3.permutation;

import java.io.Serializable;

/**
 * An ordering of the items 0 to size-1 that can be reshuffled by moving an item to the front.
 */
public interface Permutation extends Serializable {

  int getItem(int index);

  /**
   * Gets the number of items in the array.
   *
   * @return the number of items in the array
   */
  int size();

  /**
   * Moves the given item to the front of the permutation.
   *
   * @param item the item to be moved to the front
   */
  void moveToFront(int item);
}
