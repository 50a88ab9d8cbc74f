package com.daltevex.util.file.filter;

/**
 * Dataset files: a jar holding the serialized InfoModel ("InfoModel.ser") and its help.
 */
public class InfoModelFileFilter extends ExtensionFileFilter {

    public InfoModelFileFilter() {
        // Matches ".mis" names; the description reads "InfoScope dataset (*.mis)".
        super("InfoScope dataset", "mis");
    }
}
