/*
 * Rewrites the group header labels and the axis button titles from the current config whenever a
 * pair event arrives; the event's contents are not read.
 */
package com.daltevex.application.info.scope.v3.parallel;

import com.daltevex.button.AxisButton;
import com.daltevex.button.GroupButton;
import com.daltevex.button.PlainAxisButton;
import com.daltevex.button.RenderedAxisButton;

class LabelUpdateListener implements PairListener {
    final ParallelConfig model;
    final GroupButton[] rowButtons;
    final AxisButton[] buttons;
    final ParallelPanel owner;

    LabelUpdateListener(ParallelPanel owner, ParallelConfig model, GroupButton[] rowButtons, AxisButton[] buttons) {
        this.owner = owner;
        this.model = model;
        this.rowButtons = rowButtons;
        this.buttons = buttons;
    }

    public void accept(final Pair configEvent) {
        // renew button text
        int index = 0;
        // index walks to each group's first axis, whose header title labels the group; with group
        // sizes 3 and 2 it reads axes 0 and 3.
        for (int i = 0; i < model.getAxisGroupCount(); i++) {
            rowButtons[i].setGroupLabel(this, model.getHeaderTitle(index));
            index += model.getGroupSize(i);
        }

        for (int i = 0; i < model.getAxisCount(); i++) {
            String text = model.getTitle(i);
            // A unit is appended in brackets, so title Speed with unit m/s becomes Speed [m/s].
            if (model.getUnit(i) != null)
                text += " [" + model.getUnit(i) + "]";
            // Buttons of any other type keep their old title.
            if (buttons[i] instanceof PlainAxisButton) {
                ((PlainAxisButton) buttons[i]).setTitle(text);
            } else if (buttons[i] instanceof RenderedAxisButton) {
                ((RenderedAxisButton) buttons[i]).setTitle(text);
            }
        }
    }
}
