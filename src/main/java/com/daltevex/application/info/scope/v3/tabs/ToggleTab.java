package com.daltevex.application.info.scope.v3.tabs;

import com.daltevex.application.info.scope.v3.InfoScopeController;
import com.daltevex.application.info.scope.v3.ScopeTab;
import com.daltevex.button.ThemedToggleButton;
import com.daltevex.util.swing.action.ToggleAction;

import javax.swing.JComponent;

/**
 * A toolbar tab that is a toggle button of one of the shared view actions, painted with the
 * controller's rendering hints. It is enabled when the controller has that action.
 */
abstract class ToggleTab extends ScopeTab {

    private JComponent button;

    /**
     * Must run before getComponent or isEnabled; until then the button is null and the tab reports
     * disabled.
     */
    public void init(InfoScopeController controller) {
        final ToggleAction action = getAction(controller);
        // A null action yields no button, so getComponent then returns null.
        button = action != null ? new ThemedToggleButton(action, controller.getRenderingSettings()) : null;
    }

    /**
     * The tab's action, or null when the controller has none for it.
     */
    abstract ToggleAction getAction(InfoScopeController controller);

    public JComponent getComponent() {
        return button;
    }

    public boolean isEnabled() {
        return button != null;
    }
}
