/*
 * Each action event it receives makes the view show its labels; it keeps no state beyond the view.
 */
package com.daltevex.application.info.scope.v3.slider;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewRepaintActionListener implements ActionListener {
    final SliderView view;

    ViewRepaintActionListener(SliderView view) {
        this.view = view;
    }

    public void actionPerformed(ActionEvent e) {
        view.showLabels();
    }
}
