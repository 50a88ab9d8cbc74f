package com.daltevex.button;

import com.daltevex.style.sheet.StyleSheet;

/**
 * The title button above an axis of a parallel view.
 */
public abstract class AxisButton extends StyledButton {
    private final boolean titleTip;

    /**
     * @param titleTip whether the title is also the tooltip, to be read over a narrow axis
     */
    protected AxisButton(ButtonModel model, String id, String title, StyleSheet styleSheet, boolean titleTip) {
        super(id, styleSheet);
        this.titleTip = titleTip;
        // The shared model replaces the one the button made for itself.
        setModel(model);
        setTitle(title);
    }

    public void setTitle(String title) {
        setText(title);
        // Without titleTip the tooltip is left as it was; a new title does not clear it.
        if (titleTip) {
            setToolTipText(title);
        }
    }
}
