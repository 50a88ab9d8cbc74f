package com.daltevex.application.info.scope.v3.tabs;

import com.daltevex.application.info.scope.v3.InfoScopeController;
import com.daltevex.util.swing.action.ToggleAction;

/**
 * The second toolbar tab: shows the median line.
 */
public class MedianTab extends ToggleTab {

    ToggleAction getAction(InfoScopeController controller) {
        // The tab is enabled only if the shared actions return a non-null action here.
        return controller.getActions().getShowMedianAction();
    }
}
