package com.daltevex.layout;

/**
 * The same as {@link FillConstraint}: the child fills the space left by the others.
 */
public class FillConstraints extends FillConstraint {
}
