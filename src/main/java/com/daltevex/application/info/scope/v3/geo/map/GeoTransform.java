/*
 * Integer coordinate conversions; GeoMap uses mapX and mapY to place polygon points when drawing.
 */
package com.daltevex.application.info.scope.v3.geo.map;

public interface GeoTransform {

    int mapX(int x);

    int mapY(int y);

    int inverseX(int x);

    int inverseY(int y);
}
