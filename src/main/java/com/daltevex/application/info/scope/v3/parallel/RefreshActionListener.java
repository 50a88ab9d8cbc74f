/*
 * Action of the view's slower trigger: it recomputes every back-buffer pixel from the density
 * grids through updateImage, which also empties pendingRows.
 */
package com.daltevex.application.info.scope.v3.parallel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener {
    final ParallelView2 owner;

    RefreshActionListener(ParallelView2 owner) {

        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.updateImage();
    }
}
