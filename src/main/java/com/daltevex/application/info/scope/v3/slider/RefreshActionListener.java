/*
 * Each action event it receives makes the view update its cursor label; it keeps no state beyond
 * the view.
 */
package com.daltevex.application.info.scope.v3.slider;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener {
    final SliderView view;

    RefreshActionListener(SliderView view) {
        this.view = view;
    }

    public void actionPerformed(ActionEvent e) {
        view.updateCursorLabel();
    }
}
