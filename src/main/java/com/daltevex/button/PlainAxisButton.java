package com.daltevex.button;

import com.daltevex.style.sheet.StyleSheet;

/**
 * An axis title button painted plainly, as a collapsed axis has it.
 */
public class PlainAxisButton extends AxisButton {

    public PlainAxisButton(ButtonModel model, String id, String title, StyleSheet styleSheet, boolean titleTip) {
        // Adds nothing: it paints as a StyledButton, without the added rendering hints.
        super(model, id, title, styleSheet, titleTip);
    }
}
