package com.daltevex.application.info.scope.v3.permutation;

public class RecencyPermutation implements Permutation {
  private final int[] items;

  /**
   * Position for each item.
   */
  private final int[] positions;

  /**
   * Constructs a permutation.
   *
   * @param n the size of the permutation
   */
  public RecencyPermutation(int n) {
    items = new int[n];
    positions = new int[n];
    for (int i = 0; i < n; i++) {
      items[i] = i;
      positions[i] = i;
    }
  }

  public int getItem(int index) {
    return items[index];
  }

  public int size() {
    return items.length;
  }

  /**
   * Item 3 in [0,1,2,3,4] gives [3,0,1,2,4]; every item ahead of it moves back by one.
   */
  public void moveToFront(int item) {
    final int end = positions[item];
    // Shifts the first end items right by one, overwriting the old slot of the moved item.
    System.arraycopy(items, 0, items, 1, end);
    items[0] = item;

    // Update rank array
    for (int i = 0; i < positions.length; i++) {
      // Only items that were ahead of the moved one change rank, which keeps positions the inverse
      // of items.
      if (positions[i] < end) {
        positions[i]++;
      }
    }
    positions[item] = 0;
  }
}
