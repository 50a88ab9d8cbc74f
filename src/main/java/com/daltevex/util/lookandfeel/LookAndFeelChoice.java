package com.daltevex.util.lookandfeel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.UIManager;

/**
 * One look and feel of the manager's menu; choosing it installs it.
 */
class LookAndFeelChoice extends AbstractAction {
    final LookAndFeelManager manager;
    final String className;

    LookAndFeelChoice(LookAndFeelManager manager, UIManager.LookAndFeelInfo info) {
        super(info.getName());
        this.manager = manager;
        // Only the class name is kept; installing goes through the manager so the frame is
        // redrawn.
        this.className = info.getClassName();
    }

    public void actionPerformed(ActionEvent event) {
        manager.install(className);
    }
}
