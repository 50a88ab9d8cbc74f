/*
 * Wires zoom in, zoom out and reset actions into a view in two ways. They become items of a
 * localized zoom submenu inside a popup menu, and keyboard shortcuts taken from each action's
 * accelerator key. The shortcuts fire only while the view has focus, which the listener added to
 * the view grants when the mouse enters it. All wiring happens in the constructor.
 */
package com.daltevex.application.info.scope.v3.spring;

import com.daltevex.application.info.scope.v3.zoom.ZoomController;
import com.daltevex.settings.model.SettingsModel;
import com.daltevex.util.swing.action.LocalizedAction;
import com.daltevex.util.swing.popup.PopupListener;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

public final class SpringZoomMenu {

    private SpringCanvas view;
    private Action zoomInAction, zoomOutAction, resetAction;
    /**
     * Package-visible, so other code in this package can reach the listener attached to the view.
     */
    PopupListener popupListener;

    public SpringZoomMenu(
            SpringCanvas view,
            ZoomController zoomController,
            Action zoomInAction, Action zoomOutAction,
            Action resetAction, SettingsModel properties) {

        this.view = view;
        this.zoomInAction = zoomInAction;
        this.zoomOutAction = zoomOutAction;
        this.resetAction = resetAction;

        // The submenu label is resolved through the menu.zoom.label key in the settings model.
        JMenu zoomMenu = new JMenu(new LocalizedAction("menu.zoom.label", properties));
        zoomMenu.add(zoomInAction);
        zoomMenu.add(zoomOutAction);
        zoomMenu.add(resetAction);

        final JPopupMenu popupMenu = new JPopupMenu();
        popupMenu.add(zoomMenu);

        // Each action must carry a KeyStroke under ACCELERATOR_KEY, or the cast throws.
        view.registerKeyboardAction(zoomInAction, (KeyStroke) zoomInAction.getValue(Action.ACCELERATOR_KEY), JComponent.WHEN_FOCUSED);
        view.registerKeyboardAction(zoomOutAction, (KeyStroke) zoomOutAction.getValue(Action.ACCELERATOR_KEY), JComponent.WHEN_FOCUSED);
        view.registerKeyboardAction(resetAction, (KeyStroke) resetAction.getValue(Action.ACCELERATOR_KEY), JComponent.WHEN_FOCUSED);


        // Shows the zoom popup and gives the view the focus when the mouse enters it
        popupListener = new SpringPopupListener(this, popupMenu, view);
        // Adding the listener to the view itself ties both the popup and the focus grab to mouse
        // events over the view.
        view.addMouseListener(popupListener);
    }

}
