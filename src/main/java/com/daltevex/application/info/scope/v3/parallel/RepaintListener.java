/*
 * Change listener for the highlight selection. Any change just repaints the view, which forwards
 * the request to the owner component when one was given, so the highlighted line is redrawn.
 */
package com.daltevex.application.info.scope.v3.parallel;

import com.daltevex.application.info.scope.v3.probe.ChangeEvent;
import com.daltevex.application.info.scope.v3.probe.ChangeListener;

class RepaintListener implements ChangeListener {
    final com.daltevex.application.info.scope.v3.parallel.ParallelView2 owner;

    RepaintListener(com.daltevex.application.info.scope.v3.parallel.ParallelView2 owner) {

        this.owner = owner;
    }

    public void changed(ChangeEvent e) {
        owner.repaint();
    }
}
