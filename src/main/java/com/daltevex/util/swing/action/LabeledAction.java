package com.daltevex.util.swing.action;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * Another action under a name of its own, such as "+" on a small button: performing it performs
 * the other action, and it is enabled while the other one is.
 */
public class LabeledAction extends AbstractAction implements PropertyChangeListener {

    private final Action action;

    public LabeledAction(Action action, String name) {
        super(name);
        this.action = action;
        // The tooltip is the other action's name, so a short label such as "+" still says what it
        // does.
        putValue(SHORT_DESCRIPTION, action.getValue(NAME));
        setEnabled(action.isEnabled());
        // The other action keeps this one as a listener for as long as it lives.
        action.addPropertyChangeListener(this);
    }

    public void actionPerformed(ActionEvent event) {
        action.actionPerformed(event);
    }

    /**
     * Only enablement and name are followed; other changes to the other action are not copied.
     */
    public void propertyChange(PropertyChangeEvent event) {
        if ("enabled".equals(event.getPropertyName())) {
            setEnabled(action.isEnabled());
        } else if (NAME.equals(event.getPropertyName())) {
            putValue(SHORT_DESCRIPTION, event.getNewValue());
        }
    }
}
