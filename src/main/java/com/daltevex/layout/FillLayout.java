package com.daltevex.layout;

/**
 * A vertical {@link LineLayout} whose child, added with {@link FillConstraints}, fills the container.
 */
public class FillLayout extends LineLayout {

    /**
     * Vertical, so the filling child gets the height the others leave.
     */
    public FillLayout() {
        super(true);
    }
}
