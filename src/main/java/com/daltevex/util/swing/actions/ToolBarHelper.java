package com.daltevex.util.swing.actions;

import com.daltevex.resource.model.ResourceModel;
import com.daltevex.util.swing.action.LocalizedAction;
import com.daltevex.util.swing.action.TableViewAction;

import java.awt.event.ActionEvent;

/**
 * Ends the program: the last entry of the file menu, also run by the system's quit event.
 */
public class ToolBarHelper extends LocalizedAction implements TableViewAction {

    public ToolBarHelper(ResourceModel resources) {
        super("Exit", "action.exit.label", false, resources);
    }

    public void actionPerformed(ActionEvent event) {
        System.exit(0);
    }
}
