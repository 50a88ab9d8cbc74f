/*
 * Vertical scroll bar for a filterable list, drawn from three pixel rectangles kept in step with a
 * shared range model: a square decrement button at the top, an increment button at the bottom and
 * a thumb between them. Listener classes in this package redo the layout on resize and on range
 * changes, and repaint on list selection, filter, probe and data model events. The mouse handler
 * reads and writes the package-private press state directly. Layout must run as updateSize,
 * layoutButtons, layoutThumb, because each step reads the previous one's results.
 */
package com.daltevex.application.info.scope.v3.scrollbar;

import com.daltevex.application.info.scope.v3.list.FilterableList;
import com.daltevex.application.info.scope.v3.scrollbar.plaf.BasicScrollbarUI;
import com.daltevex.application.info.scope.v3.scrollbar.plaf.ScrollbarUI;
import com.daltevex.application.info.scope.v3.scrollbar.plaf.SynthScrollbarUI;
import com.daltevex.laf.LookAndFeelUtils;
import com.daltevex.model.change.ObservableModel;
import com.daltevex.util.timer.MouseRepeater;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Iterator;

import javax.swing.UIManager;

public class ListScrollBar extends VerticalScrollBar {
    final private ScrollRangeModel model;
    /**
     * These rectangles are mutated in place by setBounds and never replaced, so references held by
     * the UI, and identity checks against pressedRect, stay valid.
     */
    final Rectangle decrementRect = new Rectangle();
    final Rectangle incrementRect = new Rectangle();
    final Rectangle thumbRect = new Rectangle();
    /**
     * Null, or one of the three rectangles above; set on mouse press and cleared on release.
     */
    Rectangle pressedRect = null;
    int dragOffset;
    int pressY;
    private final FilterableList list;
    private final ObservableModel dataModel;
    boolean decrementing = false;
    boolean incrementing = false;
    private int width;
    int height;
    MouseRepeater repeater;
    final Component owner;

    public ListScrollBar(ScrollRangeModel model, FilterableList list, ObservableModel dataModel) {
        // Used as the change source so ValueChangeHandler can recognise changes this bar made
        // itself.
        this.owner = this;
        this.dataModel = dataModel;
        this.model = model;
        this.list = list;

        onDataModelChanged(dataModel);
        dataModel.addModelListener(new ModelChangeRelay(this, dataModel));
        // The component may have no size yet; ResizeHandler repeats these three steps in the same
        // order when the bar is resized.
        updateSize();
        layoutButtons();
        layoutThumb();
        model.addChangeListener(new ValueChangeHandler(this));
        list.getSelectionModel().addSelectionListener(new ListRepaintListener(this));
        list.getFilterModel().addFilterListener(new ListModelRepaintListener(this));
        list.getProbeModel().addProbeListener(new ListEventRepaintListener(this));

        // Listener
        addComponentListener(new ResizeHandler(this));
        addMouseListener(new ScrollBarMouseHandler(this, model));
        addMouseMotionListener(new ScrollBarMouseMotionHandler(this, model));

        updateUI();
    }

    public void applyUI(ScrollbarUI ui) {
        super.setUI(ui);
    }

    @Override
    public void updateUI() {
        // A delegate registered under the "ScrollbarUI" key takes priority; otherwise the Synth or
        // basic delegate is picked to match the current look and feel.
        if (UIManager.get(getUIClassID()) != null) {
            applyUI((ScrollbarUI) UIManager.getUI(this));
        } else {
            if (LookAndFeelUtils.isSynthLookAndFeel()) {
                applyUI(new SynthScrollbarUI());
            } else {
                applyUI(new BasicScrollbarUI());
            }
        }
    }

    @Override
    public String getUIClassID() {
        return "ScrollbarUI";
    }

    public int getPadding() {
        return 2;
    }


    /**
     * Lay out the buttons
     */
    final void layoutButtons() {
        int left = 0;
        int w = width;
        int size = w;
        int top = 0;
        // The buttons are squares whose side equals the bar width: at width 16 and height 200 the
        // decrement button is (0,0,16,16) and the increment button is (0,184,16,16).
        incrementRect.setBounds(0, height - size,
                w, size);
        decrementRect.setBounds(0, 0,
                w, size);
    }

    final void updateSize() {
        Dimension size = getSize();
        width = size.width;
        height = size.height;
    }

    /**
     * Set the thumb's bounds
     */
    final void layoutThumb() {
        int sbSize = this.height;
        int value = model.getValue();
        int extent = model.getExtent();
        int min = model.getMinimum();
        int max = model.getMaximum();
        int n = max - min;
        if (n < 1) {
            n = 1;
        }
        // The track length is the height minus both buttons: 200 - 0 - 32 = 168 in the example
        // above.
        int tbSize = sbSize - decrementRect.y;
        tbSize -= (decrementRect.height + incrementRect.height);
        int p = value - min;
        // Value 500 in a range of 0 to 1000 gives round(168 * 500 / 1000) = 84, so the thumb top
        // lands at 16 + 84 = 100.
        int tbPos = Math.round((float) (tbSize * p) / n);
        // Caps the position so an 8-pixel thumb still ends above the increment button: 184 - 16 -
        // 8 = 160, which puts the top at 176 at most.
        if (tbPos > (incrementRect.y - incrementRect.height - 8)) {
            tbPos = (incrementRect.y - incrementRect.height - 8);
        }
        // An extent of 100 gives round(168 * 100 / 1000) = 17 pixels; any shorter length is raised
        // to 8.
        int length = Math.round((float) (tbSize * (extent - min)) / n);
        if (length < 8) {
            length = 8;
        }
        // The y offset uses the decrement button's width, which equals its height because the
        // buttons are square.
        thumbRect.setBounds(decrementRect.x,
                decrementRect.y + decrementRect.width + tbPos,
                incrementRect.x + incrementRect.width,
                length);
    }

    void onDataModelChanged(ObservableModel dataModel) {

    }

    int valueAt(Point point) {
        final int max = model.getMaximum();
        // Pixels per model unit are 168 / 1000 = 0.168 in the example, so a press at y 100 maps to
        // (100 - 16) / 0.168 = 500, matching layoutThumb when the minimum is 0.
        final float m = (float) (this.incrementRect.y - this.decrementRect.y - this.decrementRect.height) / max;
        return Math.round((point.y - decrementRect.height) / m);
    }

    /**
     * Returns the value of the selected area that is before the index.
     *
     * @param index the filtered list index.
     * @return the index of an element in the filtered list.
     */
    public int previousValue(int index) {
        // Keeps the last selected index below index in iteration order: with selected indices 3
        // and 7 and index 10, the result is 7.
        Iterator iterator = list.getSelectionModel().getSelectedIndices().iterator();
        int foundIndex = index;
        int value;
        while (iterator.hasNext()) {
            value = (Integer) iterator.next();
            if (index > value) {
                foundIndex = value;
            }
        }

        // When no selected index lies below and index itself is unselected, steps back to the
        // nearest unfiltered index, or returns index unchanged if there is none.
        if (foundIndex == index && !list.isSelected(foundIndex)) {
            foundIndex = index - 1;
            while ((foundIndex >= 0) && getList().getFilterModel().isIndexFiltered(foundIndex)) {
                foundIndex--;
            }
            if (foundIndex >= 0 && !getList().getFilterModel().isIndexFiltered(foundIndex)) {
                return foundIndex;
            } else {
                return index;
            }
        }
        return foundIndex;
    }

    /**
     * Returns the value of the selected area that is after the index.
     *
     * @param index the filtered list index.
     * @return the index of an element in the filtered list.
     */
    public int nextValue(int index) {
        // Stops at the first selected index above index in iteration order.
        Iterator iterator = list.getSelectionModel().getSelectedIndices().iterator();
        int foundIndex = index;
        int value;
        while (iterator.hasNext()) {
            value = (Integer) iterator.next();
            if (index < value) {
                foundIndex = value;
                break;
            }
        }
        // This fallback mirrors previousValue: it takes the nearest unfiltered index after index
        // within the item count, or else index itself.
        if (foundIndex == index && !list.isSelected(foundIndex)) {
            foundIndex = index + 1;
            while (foundIndex < list.getItemCount() && getList().getFilterModel().isIndexFiltered(foundIndex)) {
                foundIndex++;
            }
            if (foundIndex < list.getItemCount() && !getList().getFilterModel().isIndexFiltered(foundIndex)) {
                return foundIndex;
            } else {
                return index;
            }
        }
        return foundIndex;
    }

    public ScrollRangeModel getModel() {
        return model;
    }

    public FilterableList getList() {
        return list;
    }

    public Rectangle getDecrementRect() {
        return decrementRect;
    }

    public Rectangle getIncrementRect() {
        return incrementRect;
    }

    public Rectangle getThumbRect() {
        return thumbRect;
    }

    public boolean isDecrementing() {
        return decrementing;
    }

    public boolean isIncrementing() {
        return incrementing;
    }

    public ObservableModel getDataModel() {
        return dataModel;
    }
}
