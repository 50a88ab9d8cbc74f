package com.daltevex.button;

import com.daltevex.style.sheet.StyleSheet;

/**
 * The header button over a group of axes, showing the group's label; the button is named by its
 * group.
 */
public class GroupButton extends StyledButton {

    public GroupButton(String group, String id, String label, StyleSheet styleSheet) {
        super(id, styleSheet);
        // The group goes into the component name, apart from the label text shown.
        setName(group);
        setText(label);
    }

    /**
     * Shows a new label, as when the language changes; source is who changed it.
     */
    public void setGroupLabel(Object source, String label) {
        // source is not used here; only the text changes.
        setText(label);
    }
}
