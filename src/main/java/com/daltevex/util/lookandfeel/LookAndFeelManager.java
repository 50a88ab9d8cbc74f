package com.daltevex.util.lookandfeel;

import com.daltevex.i18n.ResourceEvent;
import com.daltevex.i18n.ResourceListener;
import com.daltevex.i18n.ResourceManager;
import com.daltevex.util.error.ErrorHandler;

import java.awt.Component;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * A menu of the looks and feels installed in Swing, the current one selected: choosing one
 * installs it and redraws the frame in it.
 */
public class LookAndFeelManager extends JMenu implements ResourceListener {

    private Component frame;
    private ResourceManager resources;

    public LookAndFeelManager() {
        this(null);
    }

    /**
     * @param frame the component redrawn in a newly chosen look and feel, or null for none.
     */
    protected LookAndFeelManager(Component frame) {
        // This title is shown until setResources names the menu.
        super("Look and Feel");
        this.frame = frame;
        // Class name of the look and feel in use, used to select its item; null when none is set.
        final String current = UIManager.getLookAndFeel() != null ? UIManager.getLookAndFeel().getClass().getName() : null;
        final UIManager.LookAndFeelInfo[] installed = UIManager.getInstalledLookAndFeels();
        // One group, so only one item is selected at a time.
        final ButtonGroup group = new ButtonGroup();
        for (int i = 0; i < installed.length; i++) {
            JRadioButtonMenuItem item = new JRadioButtonMenuItem(new LookAndFeelChoice(this, installed[i]));
            // No item is selected when the look and feel in use is not among the installed ones.
            item.setSelected(installed[i].getClassName().equals(current));
            group.add(item);
            add(item);
        }
    }

    public void setFrame(JFrame frame) {
        this.frame = frame;
    }

    /**
     * Names the menu in the current language, and again whenever it changes.
     */
    public void setResources(ResourceManager resources) {
        this.resources = resources;
        resources.addResourceListener(this);
        applyName();
    }

    public void resourcesChanged(ResourceEvent event) {
        applyName();
    }

    void install(String className) {
        try {
            UIManager.setLookAndFeel(className);
        } catch (Exception e) {
            ErrorHandler.getInstance().handle(e);
            return;
        }
        if (frame != null) {
            // Redraws only the frame's component tree; other windows keep their old look until
            // redrawn.
            SwingUtilities.updateComponentTreeUI(frame);
        }
    }

    private void applyName() {
        final Object name = resources.get("menu.lookandfeel.label");
        // Falls back to the English title when the key is missing; a present value must be a
        // String.
        setText(name != null ? (String) name : "Look and Feel");
    }
}
