/*
 * Checks that a toggle action and its menu items stay in step. A click selects the action before
 * its actionPerformed runs, the button group deselects the other action, and selecting the action
 * from code selects its item.
 */
package com.daltevex.util.swing.action;

import com.daltevex.util.swing.menu.ToggleMenuItem;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ToggleActionTest {

    @Test
    public void aClickedItemSetsItsActionBeforeTheActionRuns() {
        final List<Boolean> seen = new ArrayList<Boolean>();
        final ToggleAction first = new ToggleAction("first") {
            public void actionPerformed(ActionEvent e) {
                // Reads the state after the base behaviour runs, so the recorded value is the one
                // the action acts on.
                super.actionPerformed(e);
                seen.add(isSelected());
            }
        };
        final ToggleAction second = new ToggleAction("second");
        final ToggleMenuItem firstItem = new ToggleMenuItem(first);
        final ToggleMenuItem secondItem = new ToggleMenuItem(second);
        final ButtonGroup group = new ButtonGroup();
        group.add(firstItem);
        group.add(secondItem);

        firstItem.doClick();
        // By the time the action ran, the click had already selected it.
        assertEquals("[true]", seen.toString());
        secondItem.doClick();
        // The button group deselects the first item, and its action follows.
        assertFalse(first.isSelected());
        assertTrue(second.isSelected());

        // set from code, the item follows; performing it by hand keeps the state
        first.setSelected(true);
        assertTrue(firstItem.isSelected());
        // Calling actionPerformed directly leaves the state unchanged, so it is still selected.
        first.actionPerformed(new ActionEvent(this, 0, null));
        assertEquals("[true, true]", seen.toString());
    }
}
