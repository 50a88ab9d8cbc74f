/*
 * Redoes the thumb layout and repaints on every range change; the button layout is redone only
 * when the change came from someone other than the bar itself.
 */
package com.daltevex.application.info.scope.v3.scrollbar;

class ValueChangeHandler implements RangeChangeListener {
    final ListScrollBar scrollBar;

    ValueChangeHandler(ListScrollBar scrollBar) {
        this.scrollBar = scrollBar;
    }

    public void rangeChanged(RangeChangeEvent e) {
        if (e.getSource() != scrollBar.owner) {
            scrollBar.layoutButtons();
        }
        scrollBar.layoutThumb();
        scrollBar.repaint();
    }
}
