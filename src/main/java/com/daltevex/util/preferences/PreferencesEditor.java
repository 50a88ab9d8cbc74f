package com.daltevex.util.preferences;

import com.daltevex.properties.model.PropertiesEvent;
import com.daltevex.properties.model.PropertiesListener;
import com.daltevex.properties.model.PropertiesModel;
import com.daltevex.util.config.AntialiasingAction;
import com.daltevex.util.swing.action.ToggleAction;

import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.ActionEvent;

/**
 * The antialiasing choice of the options menu: while it is on, the components paint their shapes
 * antialiased. It starts as the preferences have it; a read-only editor only shows it.
 */
public class PreferencesEditor extends ToggleAction implements AntialiasingAction, PropertiesListener {

    /**
     * The editor reads the antialiasing hint from here and writes it back here.
     */
    private final PreferenceStore preferences;
    private final PropertiesModel labels;

    public PreferencesEditor(PreferenceStore preferences, PropertiesModel labels) {
        this.preferences = preferences;
        this.labels = labels;
        // Labels are applied before listening, so the action has a name even if the labels never
        // change.
        applyLabels();
        labels.addPropertiesListener(this);
        // An absent hint counts as off: null never equals VALUE_ANTIALIAS_ON.
        setSelected(RenderingHints.VALUE_ANTIALIAS_ON.equals(preferences.getRenderingHints().get(RenderingHints.KEY_ANTIALIASING)));
    }

    /**
     * A disabled action still shows its state, but its items cannot change it.
     */
    public void setEditable(boolean editable) {
        setEnabled(editable);
    }

    /**
     * Repaints every window, so that the change shows at once.
     */
    public void actionPerformed(ActionEvent event) {
        // The clicked item has already flipped the selected state, so it is copied to the hint as
        // it now stands.
        preferences.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                isSelected() ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
        // Each open window is repainted, not just the frame, because popups and dialogs paint with
        // the same hints.
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++) {
            windows[i].repaint();
        }
    }

    public void propertiesChanged(PropertiesEvent event) {
        applyLabels();
    }

    private void applyLabels() {
        // With no label under the key, the English name is shown.
        final String label = (String) labels.getProperty("action.antialiasing.label", "Antialiasing");
        putValue(NAME, label);
        putValue(SHORT_DESCRIPTION, label);
    }
}
