package com.daltevex.application.info.scope.v3.spring;

import com.daltevex.application.info.scope.v3.probe.ChangeEvent;
import com.daltevex.application.info.scope.v3.probe.ChangeListener;

class SpringSelectionListener implements ChangeListener {
    SpringSelectionListener(SpringView springView) {
        this.view = springView;
    }

    public void changed(ChangeEvent e) {
        // A hover change needs only a repaint; positions are unchanged.
        view.repaint();
    }

    final SpringView view;
}
