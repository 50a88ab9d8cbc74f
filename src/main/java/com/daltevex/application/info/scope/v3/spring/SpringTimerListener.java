package com.daltevex.application.info.scope.v3.spring;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SpringTimerListener implements ActionListener {
    SpringTimerListener(SpringView springView) {
        this.view = springView;
    }

    /**
     * Periodic repaint; called on the timer thread, not the event thread.
     */
    public void actionPerformed(ActionEvent e) {
        view.repaint();
    }
    final SpringView view;
}
