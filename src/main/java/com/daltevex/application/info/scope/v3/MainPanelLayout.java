/*
 * A BorderLayout that uses only two regions. A constraint that is the very same object as the
 * "Center" literal goes to the center, and every other constraint, null included, goes to the
 * south region.
 */
package com.daltevex.application.info.scope.v3;

import java.awt.BorderLayout;
import java.awt.Component;

class MainPanelLayout extends BorderLayout {
    final InfoScopeMainPanel mainPanel;

    MainPanelLayout(InfoScopeMainPanel mainPanel) {
        super();
        this.mainPanel = mainPanel;
    }

    public void addLayoutComponent(Component component, Object constraint) {
        if (constraint == "Center") {
            super.addLayoutComponent(component, constraint);
        } else {
            super.addLayoutComponent(component, "South");
        }
    }
}
