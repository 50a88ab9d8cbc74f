/*
 * Memoizes, for a spring view, each point's pixel position and its pixel distance to the nearest
 * other point. Positions come from the model's min and max values mapped through the view's
 * current bounds. clear must therefore run whenever the bounds or size change, and the layout and
 * resize listeners do that. Every method locks the cache instance.
 */
package com.daltevex.application.info.scope.v3.spring;

import java.awt.Point;
import java.util.HashMap;
import java.util.Map;

class SpringPointCache {
    public SpringPointCache(SpringView view) {
        this.view = view;

        pointsByIndex = new HashMap();
        distancesByIndex = new HashMap();
    }

    public synchronized Point getPoint(int index) {
        if (pointsByIndex.containsKey(index)) {
            return ((Point) pointsByIndex.get(index));
        }

        // The model's min value is the x coordinate and its max value is the y coordinate.
        final double x = view.model.getMinValue(index);
        final double y = view.model.getMaxValue(index);
        final int x1 = view.valueToPixelX(x);
        final int y1 = view.valueToPixelY(y);
        final Point point = new Point(x1, y1);
        pointsByIndex.put(index, point);
        return point;
    }

    public synchronized double getDistance(int index) {
        if (distancesByIndex.containsKey(index)) {
            return ((Double) distancesByIndex.get(index)).doubleValue();
        }

        final Point point = getPoint(index);
        final int x0 = point.x;
        final int y0 = point.y;

        double bestDist = Double.MAX_VALUE;
        for (int i = 0; i < view.model.size(); i++) {
            // Don't measure the distance to itself
            if (i == index) {
                continue;
            }
            // Neither measure distance from a visible point to a filtered point
            if (!view.visibilityModel.isRowVisible(i) && view.visibilityModel.isRowVisible(index)) {
                continue;
            }

            final Point candidate = getPoint(i);
            if (candidate != null) {
                final int x1 = candidate.x;
                final int y1 = candidate.y;
                // Example: points at pixels (0,0) and (3,4) give 5. When no other point is
                // counted, the result stays Double.MAX_VALUE and is cached.
                double xDiff = 1.0 * (x0 - x1);
                double yDiff = y0 - y1;
                // FIXME Make more efficient: Use squared dist instead!
                double dist = Math.sqrt(xDiff * xDiff + yDiff * yDiff);
                if (dist < bestDist) {
                    bestDist = dist;
                }
            }
        }

        distancesByIndex.put(index, bestDist);
        return bestDist;
    }

    public synchronized void clear() {
        pointsByIndex.clear();
        distancesByIndex.clear();
    }

    private Map pointsByIndex;
    private Map distancesByIndex;
    final SpringView view;
}
