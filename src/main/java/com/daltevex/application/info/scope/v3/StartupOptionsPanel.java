/*
 * Swing panel for startup options with two checkboxes and Revert and Apply buttons. The
 * constructor builds the layout, binds the restore checkbox to the key mainFrame.restoreOnStartup
 * through loadSettings, and registers the two button listeners. Apply calls saveSettings. Revert
 * resets the settings manager and then calls loadSettings, so both listeners call back into this
 * panel through its package-private methods.
 */
package com.daltevex.application.info.scope.v3;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;
import com.daltevex.settings.SettingsManager;
import com.daltevex.i18n.ResourceManager;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Panel containing the startup options.
 *
 */
public class StartupOptionsPanel extends JPanel {

    private JCheckBox reopenCheckBox;
    /**
     * Bound to the key mainFrame.restoreOnStartup, which both loadSettings and saveSettings use.
     */
    private JCheckBox restoreCheckBox;
    private JPanel mainPanel;
    private JButton revertButton;
    private JButton applyButton;
    /**
     * Store read by loadSettings and written by saveSettings; it must be assigned before the first
     * loadSettings call.
     */
    private ResourceManager properties;

    /**
     * Constructor.
     */
    public StartupOptionsPanel(SettingsManager settings, ResourceManager properties) {
        // The order below matters: createComponents creates mainPanel and both buttons, which the
        // add call and the listener registration use, and properties must be set before
        // loadSettings reads from it.
        super(new BorderLayout());

        // Init UI
        this.createComponents();

        // Add mainPanel to panel
        this.add(mainPanel, BorderLayout.CENTER);

        // Init fields
        this.properties = properties;

        // Load settings into dialog
        loadSettings();

        // Add listeners
        this.applyButton.addActionListener(new ApplyListener(this));
        // Only the revert listener gets the settings manager, because it resets defaults there;
        // apply works through the panel alone.
        this.revertButton.addActionListener(new RevertListener(this, settings));
    }

    final void loadSettings() {
        // The cast throws ClassCastException if the stored value is not a Boolean, and a null
        // value throws NullPointerException when it is unboxed for setSelected.
        restoreCheckBox.setSelected((Boolean) properties.get("mainFrame.restoreOnStartup"));
    }

    final void saveSettings() {
        // Writes under the same key loadSettings reads, so a save followed by a load keeps the
        // checkbox state.
        properties.setProperty("mainFrame.restoreOnStartup", new Boolean(restoreCheckBox.isSelected()));
    }

    /**
     * Builds the component hierarchy of this panel.
     */
    private void createComponents() {
        mainPanel = new JPanel();
        // Three rows in one column: row 0 holds the options group (panel3), row 1 holds spacer2,
        // and row 2 holds the button bar (panel1).
        mainPanel.setLayout(new GridLayoutManager(3, 1, new Insets(0, 0, 0, 0), -1, -1));
        final JPanel panel1 = new JPanel();
        panel1.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1));
        mainPanel.add(panel1, new GridConstraints(2, 0, 1, 1, 0, 3, 3, 0, null, null, null, 0, false));
        final JPanel panel2 = new JPanel();
        // One row of three columns: revert in column 0, a spacer in column 1 and apply in column
        // 2.
        panel2.setLayout(new GridLayoutManager(1, 3, new Insets(0, 0, 0, 0), -1, -1));
        panel1.add(panel2, new GridConstraints(0, 0, 1, 1, 0, 3, 3, 3, null, null, null, 0, false));
        revertButton = new JButton();
        revertButton.setText("Revert to default");
        panel2.add(revertButton, new GridConstraints(0, 0, 1, 1, 0, 1, 3, 0, null, null, null, 0, false));
        final Spacer spacer1 = new Spacer();
        panel2.add(spacer1, new GridConstraints(0, 1, 1, 1, 0, 1, 4, 1, null, null, null, 0, false));
        applyButton = new JButton();
        applyButton.setText("Apply");
        panel2.add(applyButton, new GridConstraints(0, 2, 1, 1, 0, 1, 3, 0, null, null, null, 0, false));
        final JPanel panel3 = new JPanel();
        // Gives the titled options group a 5-pixel margin on every side.
        panel3.setLayout(new GridLayoutManager(1, 1, new Insets(5, 5, 5, 5), -1, -1));
        mainPanel.add(panel3, new GridConstraints(0, 0, 1, 1, 0, 3, 3, 3, null, null, null, 0, false));
        final JPanel panel4 = new JPanel();
        // Two rows, one per checkbox: reopen in row 0 and restore in row 1.
        panel4.setLayout(new GridLayoutManager(2, 1, new Insets(0, 0, 0, 0), -1, -1));
        panel3.add(panel4, new GridConstraints(0, 0, 1, 1, 0, 3, 3, 3, null, null, null, 0, false));
        panel4.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "General Options"));
        reopenCheckBox = new JCheckBox();
        reopenCheckBox.setEnabled(true);
        reopenCheckBox.setText("Reopen last project on startup");
        panel4.add(reopenCheckBox, new GridConstraints(0, 0, 1, 1, 8, 0, 3, 0, null, null, null, 0, false));
        restoreCheckBox = new JCheckBox();
        restoreCheckBox.setActionCommand("Restore window position and size on startup");
        restoreCheckBox.setLabel("Restore window position and size on startup");
        restoreCheckBox.setSelected(false);
        restoreCheckBox.setText("Restore window position and size on startup");
        panel4.add(restoreCheckBox, new GridConstraints(1, 0, 1, 1, 8, 0, 3, 0, null, null, null, 0, false));
        final Spacer spacer2 = new Spacer();
        mainPanel.add(spacer2, new GridConstraints(1, 0, 1, 1, 0, 2, 1, 4, null, null, null, 0, false));
    }
}
