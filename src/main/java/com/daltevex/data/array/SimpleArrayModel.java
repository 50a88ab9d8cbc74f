package com.daltevex.data.array;

/**
 * An array model that holds nothing.
 */
public class SimpleArrayModel implements ArrayModel {
}
