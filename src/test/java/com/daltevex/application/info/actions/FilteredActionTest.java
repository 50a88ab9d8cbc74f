/*
 * Checks that a filtered action's selected state and its filter state value follow each other in
 * both directions. The translations given always return the default value and take no listeners.
 */
package com.daltevex.application.info.actions;

import com.daltevex.i18n.text.TranslationListener;
import com.daltevex.i18n.text.Translations;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FilteredActionTest {

    @Test
    public void toggleAndFilterStateFollowEachOther() {
        final FilteredAction action = new FilteredAction(new Translations() {
            public Object get(String key, Object defaultValue) {
                return defaultValue;
            }

            public void addTranslationListener(TranslationListener listener) {
            }
        });
        assertTrue(action.isSelected());

        // Setting the filter state directly must clear the selection; selecting and performing the
        // action must then set the value back to TRUE.
        action.filterState.setValue(Boolean.FALSE);
        assertFalse(action.isSelected());

        action.setSelected(true);
        action.actionPerformed(null);
        assertEquals(Boolean.TRUE, action.filterState.getValue());
    }
}
