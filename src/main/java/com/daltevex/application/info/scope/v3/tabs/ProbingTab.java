/*
 * Gives one toolbar tab the controller's shared probing toggle action, which ToggleTab then turns
 * into the tab's button.
 */
package com.daltevex.application.info.scope.v3.tabs;

import com.daltevex.application.info.scope.v3.InfoScopeController;
import com.daltevex.util.swing.action.ToggleAction;

/**
 * The third toolbar tab: highlighting (probing).
 */
public class ProbingTab extends ToggleTab {

    ToggleAction getAction(InfoScopeController controller) {
        return controller.getActions().getProbingAction();
    }
}
