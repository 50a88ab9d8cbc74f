package com.daltevex.application.info.scope.v3.tabs;

import com.daltevex.application.info.scope.v3.InfoScopeController;
import com.daltevex.util.swing.action.ToggleAction;

/**
 * The last toolbar tab: shows the filtered rows; like its menu item, only in expert mode.
 */
public class FilteredTab extends ToggleTab {

    ToggleAction getAction(InfoScopeController controller) {
        // When the controller is not embedded, the null action leaves the tab without a button, so
        // it is disabled.
        return controller.isEmbedded() ? controller.getActions().getFilteredAction() : null;
    }
}
