package com.daltevex.application.info.scope.v3.plot;

import org.jfree.data.Range;
import org.jfree.data.xy.AbstractXYDataset;

/**
 * A utility class that generates a random dataset for the {@link org.jfree.data.xy.XYDataset} interface.
 */
public class RandomXYDataset extends AbstractXYDataset {

    /**
     * Storage for the x-values.
     */
    private Double[][] xValues;

    /**
     * Storage for the y-values.
     */
    private Double[][] yValues;

    /**
     * The number of series in the dataset.  This is fixed for the lifetime
     * of the dataset.
     */
    private int seriesCount;

    /**
     * The number of items for each series.
     */
    private int itemCount;

    /**
     * The minimum x-value in the dataset.
     */
    private Number minX;

    /**
     * The maximum x-value in the dataset.
     */
    private Number maxX;

    /**
     * The minimum y-value in the dataset.
     */
    private Number minY;

    /**
     * The maximum y-value in the dataset.
     */
    private Number maxY;

    /**
     * The range of the x-values.
     */
    private Range xRange;

    /**
     * The range of the y-values.
     */
    private Range yRange;

    /**
     * Creates a dataset with four series, containing 40 random values in each series.
     */
    public RandomXYDataset() {
        this(4, 40);
    }

    /**
     * Creates and populates a new dataset.
     *
     * @param seriesCount the number of series.
     * @param itemCount   the number of values per series.
     */
    public RandomXYDataset(int seriesCount, int itemCount) {
        // Arrays are sized seriesCount by itemCount. A negative count throws; with zero, the
        // minima stay at +infinity and the maxima at -infinity.
        this.xValues = new Double[seriesCount][itemCount];
        this.yValues = new Double[seriesCount][itemCount];
        this.seriesCount = seriesCount;
        this.itemCount = itemCount;
        double xmin = Double.POSITIVE_INFINITY;
        double xmax = Double.NEGATIVE_INFINITY;
        double ymin = Double.POSITIVE_INFINITY;
        double ymax = Double.NEGATIVE_INFINITY;

        for (int i = 0; i < seriesCount; i++) {
            for (int j = 0; j < itemCount; j++) {
                // x is uniform in [-100, 100).
                double x = ((Math.random() - 0.5) * 200.0);
                this.xValues[i][j] = new Double(x);
                if (x < xmin) {
                    xmin = x;
                }
                if (x > xmax) {
                    xmax = x;
                }
                // y = x * (1 + 6r') with r' in [0.5, 1.5), so y has the same sign as x and ranges
                // from 4x to 10x; for example, x = 10 gives y from 40 up to 100.
                double y = x + (Math.random() + 0.5) * 6.0 * x;
                this.yValues[i][j] = new Double(y);
                if (y < ymin) {
                    ymin = y;
                }
                if (y > ymax) {
                    ymax = y;
                }
            }
        }

        this.minX = new Double(xmin);
        this.maxX = new Double(xmax);
        // The ranges are computed once and kept, since the values never change after construction.
        this.xRange = new Range(xmin, xmax);

        this.minY = new Double(ymin);
        this.maxY = new Double(ymax);
        this.yRange = new Range(ymin, ymax);
    }

    public int getSeriesCount() {
        return this.seriesCount;
    }

    public Comparable getSeriesKey(int series) {
        return "Sample " + series;
    }

    public int getItemCount(int series) {
        return this.itemCount;
    }

    public Number getX(int series, int item) {
        return this.xValues[series][item];
    }

    public Number getY(int series, int item) {
        return this.yValues[series][item];
    }

}
