package com.daltevex.application.info.scope.v3.spring;

class SpringModelListener implements SpringModelListener2 {
    SpringModelListener(SpringView springView) {
        this.view = springView;
    }

    public void onValuesChanged(SpringEvent e) {
        // Positions depend on values, so cached points must go; a color change alone only
        // repaints.
        view.pointCache.clear();
        view.repaint();
    }

    public void onColorChanged(SpringEvent e) {
        view.repaint();
    }

    final SpringView view;
}
