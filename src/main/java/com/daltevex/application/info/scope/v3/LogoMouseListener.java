package com.daltevex.application.info.scope.v3;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Clicking the logo fires the about action, the same one listed last in the help menu.
 */
class LogoMouseListener extends MouseAdapter {
    final InfoScopeController context;
    final InfoScopeToolBar toolBar;

    LogoMouseListener(InfoScopeToolBar toolBar, InfoScopeController context) {
        super();
        this.toolBar = toolBar;
        this.context = context;
    }

    public void mouseClicked(MouseEvent e) {
        // The event is built with id 0 and an empty command; the handler must not depend on
        // either.
        context.getActions().getAboutAction().actionPerformed(new ActionEvent(this, 0, ""));
    }
}
