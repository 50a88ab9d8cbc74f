package com.daltevex.layout;

/**
 * A {@link LineLayout} from left to right.
 */
public class HorizontalLayout extends LineLayout {

    /**
     * False: children run left to right, sized along the width.
     */
    public HorizontalLayout() {
        super(false);
    }
}
