package com.daltevex.layout;

/**
 * A {@link LineLayout} from top to bottom.
 */
public class VerticalLayout extends LineLayout {

    /**
     * True: children run top to bottom, sized along the height.
     */
    public VerticalLayout() {
        super(true);
    }
}
