package com.daltevex.util.label;

/**
 * Gives components the labels they show: the application context is one for the selection view's
 * labels, and a range slider model may name one for its value labels. Callers so far only hand it
 * on.
 */
public interface LabelProvider {
}
