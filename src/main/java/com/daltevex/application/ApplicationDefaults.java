package com.daltevex.application;

/**
 * The application contexts the program knows, each a fixed name, vendor and version.
 */
public class ApplicationDefaults implements ApplicationContext {

    /**
     * Its version is the one the program writes into new datasets, so a dataset it wrote never
     * asks for a newer program.
     */
    public static final ApplicationContext INFOSCOPE = new ApplicationDefaults("InfoScope", "Example Software Ltd", new Version("3.3.2"));

    private final String name;
    private final String vendor;
    private final VersionHolder version;

    /**
     * The constructor is private, so the public constants are the only instances. The fields are
     * final, so each context keeps its name, vendor and version for good.
     */
    private ApplicationDefaults(String name, String vendor, VersionHolder version) {
        this.name = name;
        this.vendor = vendor;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getVendor() {
        return vendor;
    }

    public VersionHolder getVersion() {
        return version;
    }
}
