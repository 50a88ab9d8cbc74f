package com.daltevex.data.array;

/**
 * A model of array values. Nothing reads one yet; ScopeInfoModel keeps an empty one.
 */
public interface ArrayModel {
}
