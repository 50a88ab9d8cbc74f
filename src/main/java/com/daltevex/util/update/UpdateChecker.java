package com.daltevex.util.update;

import com.daltevex.application.VersionHolder;
import com.daltevex.properties.model.PropertiesEvent;
import com.daltevex.properties.model.PropertiesListener;
import com.daltevex.properties.model.PropertiesModel;

import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.AbstractAction;

import nu.xom.ParsingException;

/**
 * Checks the release list at a URL for a version newer than the running one. Chosen from the
 * menu, it shows the outcome in its dialog; as a background check it tells its notifier of a newer
 * version only, and a failed background check shows nothing.
 */
public class UpdateChecker extends AbstractAction implements PropertiesListener {

    private final String url;
    private final VersionHolder version;
    private final boolean background;
    private final PropertiesModel model;
    private Release release;
    private UpdateDialog dialog;
    private UpdateNotifier notifier;

    public UpdateChecker(String url, VersionHolder version, boolean background, PropertiesModel model) {
        this.url = url;
        this.version = version;
        this.background = background;
        this.model = model;
        // The label is set before listening, since it is only read on a change; the null event is
        // never read.
        propertiesChanged(null);
        model.addPropertiesListener(this);
    }

    /**
     * The running build, which the dialog names beside the version.
     */
    public void setRelease(Release release) {
        this.release = release;
    }

    public void setDialog(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    public void setNotifier(UpdateNotifier notifier) {
        this.notifier = notifier;
    }

    /**
     * Re-reads the label, falling back to "Check for Updates...".
     */
    public void propertiesChanged(PropertiesEvent e) {
        // The fallback is used when the model has no label under the key.
        putValue(NAME, model.getProperty("action.checkupdates.label", "Check for Updates..."));
    }

    public void actionPerformed(ActionEvent e) {
        Update update;
        try {
            // The list is fetched on the thread that calls actionPerformed.
            update = Update.find(url, version);
        } catch (IOException ex) {
            failed(ex);
            return;
        } catch (ParsingException ex) {
            failed(ex);
            return;
        }
        // A background check needs setNotifier; a menu check needs setDialog.
        if (background) {
            if (update != null) {
                notifier.showUpdate(update);
            }
        } else if (update != null) {
            dialog.showUpdate(update, version, release);
        } else {
            dialog.showNoUpdate(version, release);
        }
    }

    private void failed(Exception e) {
        // A background failure is dropped with nothing shown.
        if (!background) {
            dialog.showError(e);
        }
    }
}
