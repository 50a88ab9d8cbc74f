/*
 * Focus action tied to one of several themed toggle buttons. After the base action runs, it
 * selects the button at its own index and deselects the rest, so the buttons act as a group where
 * only one is selected at a time.
 */
package com.daltevex.application.info.scope.v3.spring;

import com.daltevex.application.info.actions.FocusAction;
import com.daltevex.application.info.session.DataContext;
import com.daltevex.button.ThemedToggleButton;

import java.awt.event.ActionEvent;

class ThemeAction extends FocusAction {
    final ThemedToggleButton[] buttons;
    final int index;
    final SpringPlugin plugin;

    ThemeAction(SpringPlugin plugin, String actionName, AbstractSpringModel abstractSpringModel, DataContext context, SpringModel springModel, int type, ThemedToggleButton[] buttons, int index) {
        super(actionName, abstractSpringModel, context, springModel, type);
        this.plugin = plugin;
        this.buttons = buttons;
        this.index = index;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The base action runs first, so the button states are updated only after it returns
        // without throwing.
        super.actionPerformed(event);

        // The bound is the plugin's themesActions length, not buttons.length, so buttons needs at
        // least that many entries. Example: with three themes and index 1, buttons 0 and 2 are
        // deselected and button 1 is selected.
        for (int i = 0; i < plugin.themesActions.length; i++) {
            buttons[i].setSelected(index == i);
        }
    }
}
