/*
 * Each action event it receives makes the view rebuild its rows; it keeps no state beyond the
 * view.
 */
package com.daltevex.application.info.scope.v3.slider;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RedrawActionListener implements ActionListener {
    final SliderView view;

    RedrawActionListener(SliderView view) {
        this.view = view;
    }

    public void actionPerformed(ActionEvent ev) {
        view.rebuildRows();
    }
}
