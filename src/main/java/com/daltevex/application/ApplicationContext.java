package com.daltevex.application;

import com.daltevex.util.label.LabelProvider;

/**
 * What the program says about itself: its name, its maker and its version. The frame, the menus,
 * the help output and the update check read it, and the selection view takes it as the provider
 * of its labels.
 */
public interface ApplicationContext extends LabelProvider {

    /**
     * In ApplicationDefaults these values are fixed when each constant is built and never change
     * afterwards.
     */
    public String getName();

    public String getVendor();

    public VersionHolder getVersion();
}
