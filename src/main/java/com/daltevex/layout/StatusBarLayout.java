package com.daltevex.layout;

/**
 * Lays the fields of a status bar out left to right, as {@link LineLayout} does.
 */
public class StatusBarLayout extends LineLayout {

    /**
     * Horizontal, so the weighted fields split the bar's width.
     */
    public StatusBarLayout() {
        super(false);
    }
}
