package com.daltevex.util.swing;

import com.daltevex.util.label.LabelProvider;

import javax.swing.JLabel;

/**
 * A label of a component whose labels come from a provider. Its owner sets the text and icon.
 */
public class ProviderLabel extends JLabel {

    /**
     * JLabel's own constructor runs, so the label starts with empty text and no icon.
     */
    public ProviderLabel(LabelProvider provider) {
    }
}
