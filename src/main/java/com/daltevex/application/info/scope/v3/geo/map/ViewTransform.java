package com.daltevex.application.info.scope.v3.geo.map;

/**
 * Maps world coordinates linearly onto a grid of width by height cells, from 0 to width-1 and 0 to height-1.
 */
public class ViewTransform extends AbstractGeoTransform {

  // World bounds
  private int minX;
  private int maxX;
  private int minY;
  private int maxY;

  // Precomputed spans
  private double xSpan;
  private double ySpan;
  private double lastX;
  private double lastY;

  public ViewTransform(int width, int height, int minX, int maxX, int minY, int maxY) {
    super(width, height);
    this.minX = minX;
    this.maxX = maxX;
    this.minY = minY;
    this.maxY = maxY;
    // Equal min and max give a zero span, so mapX or mapY divides by zero and the cast yields 0 or
    // an extreme int.
    xSpan = maxX - minX;
    ySpan = maxY - minY;
    lastX = width - 1;
    lastY = height - 1;
  }

  public int mapX(int x) {
    // With minX 0, maxX 100 and width 11, x 50 maps to 50/100*10 = 5; the cast truncates toward zero.
    return (int)((x - minX) / xSpan * lastX);
  }

  public int mapY(int y) {
    return (int)((y - minY) / ySpan * lastY);
  }

  public int inverseX(int x) {
    // Inverse of mapX up to truncation, so inverseX(mapX(x)) can land below x.
    return (int)(x / lastX * xSpan) + minX;
  }

  public int inverseY(int y) {
    return (int)(y / lastY * ySpan) + minY;
  }
}
