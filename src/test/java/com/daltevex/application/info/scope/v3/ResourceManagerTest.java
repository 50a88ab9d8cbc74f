/*
 * Tests the resource manager that ResourceManagerFactory builds over a throwaway preferences node.
 * Choosing a language through a LanguageItem relabels the application and notifies its listeners
 * in a fixed order. Keys missing from a translation fall back to English, and only persistent keys
 * outlive the manager that set them. Each test builds its managers through create, and removeNode
 * deletes the node after each test so stored values cannot leak into the next.
 */
package com.daltevex.application.info.scope.v3;

import com.daltevex.i18n.ResourceEvent;
import com.daltevex.i18n.ResourceListener;
import com.daltevex.i18n.ResourceManager;
import com.daltevex.i18n.labels.LabelEvent;
import com.daltevex.i18n.labels.LabelListener;
import com.daltevex.i18n.labels.Labels;
import com.daltevex.locale.LocaleEvent;
import com.daltevex.locale.LocaleListener;
import com.daltevex.resource.ResourceManagerFactory;
import com.daltevex.style.StyleEvent;
import com.daltevex.style.StyleListener;
import com.daltevex.util.swing.preferences.LanguageItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.prefs.Preferences;

import javax.swing.Action;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ResourceManagerTest {

    // A node of its own, so the user's real preferences are not touched
    private static final String NODE = "infoscope-resource-manager-test";

    /**
     * Builds a manager over the test node with the application's resource class and persistent
     * keys. Each call gives a new manager that reads whatever the node holds at that moment.
     */
    private static ResourceManager create(Locale locale) {
        return new ResourceManagerFactory(NODE, InfoScopeResource.class, locale, InfoScopeResource.getPersistentKeys());
    }

    @After
    public void removeNode() throws Exception {
        // Runs after every test, so values stored through setProperty in
        // persistentKeySurvivesNewManager reach no other test.
        Preferences.userRoot().node(NODE).removeNode();
    }

    @Test
    public void choosingFrenchRelabelsAndTellsEveryListener() {
        // The locale is en_CH and the expected locale after switching is fr_CH, so the language
        // item changes the language and keeps the country.
        final ResourceManager rm = create(new Locale("en", "CH"));
        final Labels labels = rm.getLabels();
        assertEquals("Open", labels.get("action.open.label", null));

        // Each listener appends its own tag, so the final list records both which listeners fired
        // and in what order.
        final List<String> told = new ArrayList<String>();
        rm.getLanguageModel().addListener(new LocaleListener() {
            public void localeChanged(LocaleEvent event) {
                told.add("locale");
            }
        });
        rm.addResourceListener(new ResourceListener() {
            public void resourcesChanged(ResourceEvent event) {
                told.add("resources");
            }
        });
        // as the parallel panel hears the resource manager, to put its group colours back
        rm.addListener(new StyleListener() {
            public void onChange(StyleEvent e) {
                told.add("style");
            }
        });
        labels.addLabelListener(new LabelListener() {
            public void labelsChanged(LabelEvent event) {
                told.add("labels " + event.getLabels().get("action.open.label", null));
            }
        });
        // This item is never triggered; it is kept only to check that choosing French deselects
        // it.
        final LanguageItem english = new LanguageItem("English", "en", rm, rm.getLanguageModel());
        // Calling actionPerformed with a null event acts as a click on the French item.
        new LanguageItem("Français", "fr", rm, rm.getLanguageModel()).actionPerformed(null);

        assertEquals("Charger", labels.get("action.open.label", null));
        assertEquals(new Locale("fr", "CH"), rm.getLocale());
        // The locale listener hears first, then the resource, style and label listeners, and the
        // label listener already reads the French text.
        assertEquals("[locale, resources, style, labels Charger]", told.toString());
        assertEquals(Boolean.FALSE, english.getValue(Action.SELECTED_KEY));
    }

    @Test
    public void keyMissingFromTranslationFallsBackToEnglish() {
        final ResourceManager rm = create(Locale.FRENCH);
        assertEquals("Fichier", rm.get("menu.file.label"));
        // The French resources have no entry for this key, so the English value is returned.
        assertEquals("Open Database", rm.get("action.opendatabase.label"));
    }

    @Test
    public void persistentKeySurvivesNewManager() {
        final ResourceManager first = create(Locale.ENGLISH);
        first.setProperty("mainFrame.x", Integer.valueOf(42));
        first.setProperty("action.open.label", "Load");

        // The second manager reads the same preferences node the first one wrote to.
        final ResourceManager second = create(Locale.ENGLISH);
        assertEquals(Integer.valueOf(42), second.get("mainFrame.x"));
        // The stored 42 is read back but "Load" is not: the second manager shows the default
        // "Open", so action.open.label is not kept between managers.
        assertEquals("Open", second.get("action.open.label"));
    }
}
