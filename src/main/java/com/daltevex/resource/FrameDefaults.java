package com.daltevex.resource;

/**
 * The size the main frame opens at when no size was kept from an earlier run.
 */
public interface FrameDefaults {

    /**
     * The size that bundles without a size of their own give the frame.
     */
    public static final Integer DEFAULT_WIDTH = Integer.valueOf(1012);
    /**
     * Fields of an interface, so these are public static constants shared by every implementer.
     */
    public static final Integer DEFAULT_HEIGHT = Integer.valueOf(750);

    public Integer getDefaultWidth();

    public Integer getDefaultHeight();
}
