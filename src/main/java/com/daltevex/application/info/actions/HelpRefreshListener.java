/*
 * Rebuilds the help broker for an opened dataset file whenever resources change, so the help
 * follows the new locale.
 */
package com.daltevex.application.info.actions;

import com.daltevex.i18n.ResourceEvent;
import com.daltevex.i18n.ResourceListener;
import com.daltevex.util.help.HelpSupport;

import java.io.File;

import javax.help.HelpBroker;
import javax.help.Map;

class HelpRefreshListener implements ResourceListener {
    final File file;
    final OpenAction outer;

    HelpRefreshListener(final OpenAction outer, final File file) {
        this.outer = outer;
        this.file = file;
    }

    public void resourcesChanged(ResourceEvent modelChangeEvent) {
                        HelpBroker helpBroker = outer.createHelpBroker(file);
                        if (helpBroker != null) {
                            // Captures the broker's current topic before setLocale and reapplies
                            // it afterwards, so the locale change does not move it; a null topic
                            // is left alone.
                            Map.ID id = helpBroker.getCurrentID();
                            HelpSupport.configure(helpBroker);
                            helpBroker.setLocale(outer.resources.getLocale());
                            if (id != null)
                                helpBroker.setCurrentID(id.id);
                        }
    }
}
