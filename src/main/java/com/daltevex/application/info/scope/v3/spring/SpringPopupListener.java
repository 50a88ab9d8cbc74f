/*
 * Extends the popup listener so that, besides the base handling on entry, the pointer entering the
 * view gives it keyboard focus. The zoom shortcuts, registered WHEN_FOCUSED, need that focus.
 */
package com.daltevex.application.info.scope.v3.spring;

import com.daltevex.util.swing.popup.PopupListener;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

class SpringPopupListener extends PopupListener {
    final SpringCanvas view;
    final SpringZoomMenu zoomMenu;

    SpringPopupListener(SpringZoomMenu zoomMenu, JPopupMenu popup, SpringCanvas view) {
        super(popup);
        this.zoomMenu = zoomMenu;
        this.view = view;
    }

    @Override
    public void mouseEntered(MouseEvent event) {
        // The base handling runs before the focus request.
        super.mouseEntered(event);
        view.requestFocus();
    }

}
