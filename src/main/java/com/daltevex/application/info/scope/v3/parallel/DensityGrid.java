/*
 * Keeps per-pixel hit counts for line segments rasterized over a width-by-height area, stored
 * row-major in one int array. Each segment is drawn through a single shared DensityCellListener.
 * With no target, the segment's cells are incremented in this grid; with a target, they are moved
 * from this grid to the target. maxCount holds the highest count seen since the last reset.
 */
package com.daltevex.application.info.scope.v3.parallel;

final class DensityGrid {
    final com.daltevex.application.info.scope.v3.parallel.ParallelView2 owner;
    private final DensityCellListener cellListener;

    private final int width;

    private final int height;

    private int[] counts;

    private int total;

    private int maxCount;

    private final String name;


    public DensityGrid(final com.daltevex.application.info.scope.v3.parallel.ParallelView2 owner, String name, int width, int height) {

        this.owner = owner;
        cellListener = new DensityCellListener(this);

        this.name = name;
        this.width = width;
        this.height = height;

        counts = new int[width * height];
        total = 0;
        maxCount = 0;
    }

    /**
     * The parameter is the grid that receives the counts, and null adds them to this grid instead.
     * The listener is reused for every segment, so its target is set just before rendering.
     */
    public final void drawSegment(DensityGrid source, int x1, int y1, int x2, int y2) {
        cellListener.setTarget(source);

        ParallelView2.lineRenderer.render(x1, y1, x2, y2, width, height, cellListener);
    }

    final void transferCell(DensityGrid target, int x, int y) {
        // Cells the renderer reports outside the grid are dropped here, since incrementCell and
        // decrementCell do no bounds check.
        if (x >= 0 && y >= 0 && x < width && y < height) {
            if (target != null) {
                target.incrementCell(x, y);
                decrementCell(x, y);
            } else {
                incrementCell(x, y);
            }
        }
    }

    public final void incrementCell(int x, int y) {
        counts[y * width + x]++;
        if (counts[y * width + x] > maxCount)
            maxCount = counts[y * width + x];
    }

    public final void decrementCell(int x, int y) {
        // maxCount is left as it is, so after moves it can exceed every current count.
        counts[y * width + x]--;
    }

    public final int getCount(int x, int y) {
        return counts[y * width + x];
    }

    public final int getTotal() {
        return total;
    }

    public final int getMaxCount() {
        return maxCount;
    }

    public final void reset() {
        for (int i = 0; i < width; i++)
            for (int j = 0; j < height; j++)
                counts[j * width + i] = 0;
        total = 0;
        maxCount = 0;
    }

    @Override
    public final String toString() {
        return getClass() + "[name=" + name + "]";
    }
}
