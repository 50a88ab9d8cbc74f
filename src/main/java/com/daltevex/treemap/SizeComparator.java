package com.daltevex.treemap;

import java.util.Comparator;

/**
 * Orders row numbers by their size, the largest first.
 */
class SizeComparator implements Comparator {
    private final double[] sizes;

    SizeComparator(double[] sizes) {
        this.sizes = sizes;
    }

    public int compare(Object a, Object b) {
        // The arguments are swapped to sort in descending order.
        return Double.compare(sizes[((Integer) b).intValue()], sizes[((Integer) a).intValue()]);
    }
}
