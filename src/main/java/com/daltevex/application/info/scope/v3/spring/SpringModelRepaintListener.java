/*
 * Repaints a spring view when its model changes, first dropping the view's cached points whenever
 * values change.
 */
package com.daltevex.application.info.scope.v3.spring;

class SpringModelRepaintListener implements SpringModelListener {
    SpringModelRepaintListener(SpringView springView) {
        this.view = springView;
    }

    public void onValuesChanged(SpringEvent e) {
        // Cleared before the repaint so that points are worked out afresh from the new values.
        view.pointCache.clear();
        view.repaint();
    }

    public void onColorChanged(SpringEvent e) {
        view.repaint();
    }

    final SpringView view;
}
