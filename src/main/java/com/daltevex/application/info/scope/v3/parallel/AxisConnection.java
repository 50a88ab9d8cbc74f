/*
 * Joins two numeric columns side by side, each with its own value range, so that a row's value on
 * the first column is paired with its value on the second. The constructors chain from key lookups
 * down to the column-based constructor. That constructor copies the start and end of both ranges
 * into plain fields, so later changes to the Range objects are not seen here. SidedAxisLayer maps
 * side 0 and side 1 onto the first and second accessors below.
 */
package com.daltevex.application.info.scope.v3.parallel;

import com.daltevex.data.source.DataSource;
import com.daltevex.data.column.numeric.NumericColumn;
import com.daltevex.util.range.Range;

import java.util.Vector;

/**
 * A two sided bundle of lines connecting two different axis.
 *
 */
public class AxisConnection extends SidedAxisLayer {
    private Vector listeners;

    private double firstMin;
    private double firstMax;

    private double secondMin;
    private double secondMax;

    private NumericColumn firstData;
    private NumericColumn secondData;

    private NumericColumn firstSeries;
    private NumericColumn secondSeries;

    /**
     * Creates a new axis connection
     */
    public AxisConnection(final DataSource dataSet,
                          final Object firstKey,
                          final Object secondKey,
                          final Range firstRange,
                          final Range secondRange) {
        // One source serves both sides, so both keys are resolved in dataSet.
        this(dataSet,
             firstKey,
             dataSet,
             secondKey,
             firstRange,
             secondRange);
    }

    public AxisConnection(final DataSource firstSource,
                          final Object firstKey,
                          final DataSource secondSource,
                          final Object secondKey,
                          final Range firstRange,
                          final Range secondRange) {
        // Each key is turned into a column index in its own source, and the series at that index
        // becomes that side's column.
        this(firstSource.getSeries(firstSource.getColumnIndex(firstKey)),
             secondSource.getSeries(secondSource.getColumnIndex(secondKey)),
             firstRange,
             secondRange);
    }


    public AxisConnection(final NumericColumn firstData,
                          final NumericColumn secondData,
                          final Range firstRange,
                          final Range secondRange) {
        this.firstData = firstData;
        this.secondData = secondData;
        // The series getters hand back these same column objects that the value and defined checks
        // read.
        this.firstSeries = firstData;
        this.secondSeries = secondData;
        this.firstMin = firstRange.getStart();
        this.firstMax = firstRange.getEnd();
        this.secondMin = secondRange.getStart();
        this.secondMax = secondRange.getEnd();
        this.listeners = new Vector();
    }

    /**
     * Defined checks and values are answered directly by the column for the given row; no range
     * test is applied.
     */
    public boolean isFirstDefined(int row) {
        return firstData.hasValue(row);
    }

    public boolean isSecondDefined(int row) {
        return secondData.hasValue(row);
    }

    public double getFirstValue(int row) {
        return firstData.getDouble(row);
    }

    public double getSecondValue(int row) {
        return secondData.getDouble(row);
    }

    public double getFirstMin() {
        return firstMin;
    }

    public double getSecondMin() {
        return secondMin;
    }

    public double getFirstMax() {
        return firstMax;
    }

    public double getSecondMax() {
        return secondMax;
    }

    /**
     * Only rows present in both columns count: columns of 120 and 100 rows give 100.
     */
    public int getRowCount() {
        return Math.min(firstData.getRowCount(), secondData.getRowCount());
    }

    public NumericColumn getFirstSeries() {
        return firstSeries;
    }

    public NumericColumn getSecondSeries() {
        return secondSeries;
    }

    public void addListener(RowDataListener listener) {
        listeners.addElement(listener);
    }
}
