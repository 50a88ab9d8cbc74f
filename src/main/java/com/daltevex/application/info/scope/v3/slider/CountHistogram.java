/*
 * Keeps one int counter per index from 0 to size-1, plus a running peak. increment and decrement
 * ignore indices outside that range, and moveCount shifts one count from this histogram to another
 * at the same index. reset zeroes every counter, total and maxCount.
 */
package com.daltevex.application.info.scope.v3.slider;

/**
 * CountHistogram maintains per-position counters.
 */
final class CountHistogram {

    /**
     * Array length, fixed at construction; indices from 0 to size-1 are counted.
     */
    private final int size;
    private int[] counts;
    private int total;
    /**
     * Highest value any counter has reached through increment since construction or reset;
     * decrement never lowers it, so after decrements it can exceed every current count.
     */
    private int maxCount;

    private String name;
    final SliderView view;

    public CountHistogram(SliderView view, String name, int size) {
        this.view = view;
        this.name = name;
        this.size = size;
        counts = new int[size];
        total = 0;
        maxCount = 0;
    }

    public void increment(int i) {
        if (i < 0 || i >= size) {
            return;
        }
        counts[i]++;
        if (counts[i] > maxCount) {
            maxCount = counts[i];
        }
    }

    /**
     * Each side checks the index against its own size, so with histograms of different sizes one
     * side can change while the other ignores the index.
     */
    public void moveCount(CountHistogram other, int index) {
        decrement(index);
        other.increment(index);
    }

    public void decrement(int i) {
        if (i < 0 || i >= size) {
            return;
        }
        counts[i]--;
    }

    public int getCountAt(int i) {
        // No bounds check here: an index outside 0 to size-1 throws
        // ArrayIndexOutOfBoundsException.
        return counts[i];
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void reset() {
        for (int i = 0; i < size; i++) {
            counts[i] = 0;
        }
        total = 0;
        maxCount = 0;
    }

    public String toString() {
        return getClass() + "[name=" + name + "]";
    }
}
