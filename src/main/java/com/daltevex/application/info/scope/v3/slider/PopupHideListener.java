/*
 * On any probe change, hides the cursor label if one exists and restarts the view's hover timer,
 * so its delay starts again from this change.
 */
package com.daltevex.application.info.scope.v3.slider;

import com.daltevex.application.info.scope.v3.probe.ChangeEvent;
import com.daltevex.application.info.scope.v3.probe.ChangeListener;

class PopupHideListener implements ChangeListener {
    final SliderView view;

    PopupHideListener(SliderView view) {
        this.view = view;
    }

    public void changed(ChangeEvent event) {
        // Hide cursor label
        if (view.cursorLabel != null) {
            view.cursorLabel.setVisible(false);
        }
        view.hoverTimer.restart();
    }
}
