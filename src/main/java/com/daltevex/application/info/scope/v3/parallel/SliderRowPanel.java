/*
 * Lays out one axis as a column: its button on top and, below it, a content panel holding the
 * slider and, when a view is given, the view beside it. collapse and expand switch the row's look
 * by showing or hiding the slider and swapping the view's width rule through a shared
 * MutableConstraint.
 */
package com.daltevex.application.info.scope.v3.parallel;

import com.daltevex.button.AxisButton;
import com.daltevex.layout.FixedConstraint;
import com.daltevex.layout.HorizontalLayout;
import com.daltevex.layout.MutableConstraint;
import com.daltevex.layout.PreferredConstraint;
import com.daltevex.layout.VerticalLayout;
import com.daltevex.layout.WeightConstraint;
import com.daltevex.panel.StyledPanel;
import com.daltevex.slider.SliderComponent;
import com.daltevex.style.sheet.StyleSheet;

import javax.swing.JPanel;

/**
 * Panel for one axis: its title button and a box with the slider and, if present, the parallel view.
 */
class SliderRowPanel extends StyledPanel {
    private final SliderComponent slider;
    private final ParallelCanvas view;
    private final JPanel content;
    private final MutableConstraint outerConstraints;
    /**
     * Holds the view's layout rule; replacing its content changes the view's width in place.
     */
    private final MutableConstraint innerConstraints;
    private boolean collapsed;
    final ParallelPanel owner;


    public SliderRowPanel(ParallelPanel owner, String id, SliderComponent slider, ParallelCanvas view, AxisButton button, StyleSheet settings) {
        super(id, settings);
        this.owner = owner;
        this.slider = slider;
        this.view = view;
        // Starts true only when a view exists and is hidden; a row without a view starts not
        // collapsed.
        collapsed = view != null && !view.isVisible();

        content = new StyledPanel(id, settings);

        try {
            content.setInheritsPopupMenu(true);
        } catch (NoSuchMethodError ignored) {
        }

        content.setLayout(new HorizontalLayout());
        content.add(slider, new PreferredConstraint(0, 0, 0, 0));

        innerConstraints = new MutableConstraint(new WeightConstraint(11, 0, 11, 0));
        if (view != null) {
            content.add(view, innerConstraints);
        }

        setLayout(new VerticalLayout());
        outerConstraints = new MutableConstraint(new PreferredConstraint(0, 0, 2, 3));
        add(button, outerConstraints);
        add(content, new WeightConstraint(100, 0, 0, 0, 0));
    }

    public void applyState(Object source, boolean small) {
    }

    /**
     * With small true, the slider hides and the view switches to a FixedConstraint of 7; otherwise
     * the slider shows and the view takes the weighted rule. Rows without a view only toggle the
     * slider.
     */
    public void collapse(Object source, boolean small) {
        this.collapsed = small;
        slider.setVisible(!small);

        if (view != null) {
            if (small) {
                innerConstraints.set(new FixedConstraint(7, 11, 0, 11, 0));
            } else {
                innerConstraints.set(new WeightConstraint(11, 0, 11, 0));
            }
        }
    }

    /**
     * Sets the slider as collapse does, but the view keeps the same weighted rule whichever way
     * small is set.
     */
    public void expand(Object source, boolean small) {
        this.collapsed = small;
        slider.setVisible(!small);

        if (view != null) {
            if (small) {
                innerConstraints.set(new WeightConstraint(11, 0, 11, 0));
            } else {
                innerConstraints.set(new WeightConstraint(11, 0, 11, 0));
            }
        }
    }
}
