package com.daltevex.data.table;

/**
 * The stock indices whose members' indicators can be loaded, each with its menu label and the
 * code that IndicatorsTableModel asks the finance server for.
 */
public enum IndicatorSet {

    /**
     * Only the code goes into the request. The label is what users see.
     */
    DOW_JONES("Dow Jones Industrial Average", "DJI"),
    NASDAQ_100("NASDAQ-100", "NDX"),
    SP_500("S&P 500", "GSPC"),
    SMI("Swiss Market Index", "SSMI");

    private final String label;
    private final String code;

    private IndicatorSet(String label, String code) {
        this.label = label;
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }
}
