package com.daltevex.util.help;

import com.daltevex.i18n.ResourceEvent;
import com.daltevex.i18n.ResourceListener;
import com.daltevex.resource.model.ResourceModel;
import com.daltevex.util.error.ErrorHandler;

import java.applet.AppletContext;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.AbstractAction;

/**
 * Opens a web page: in a new window of the applet's browser when there is an applet context,
 * otherwise in the system's browser.
 */
public class BrowseUrlAction extends AbstractAction implements ResourceListener {

    private final String url;
    private final AppletContext appletContext;
    private String key;
    private ResourceModel resources;

    /**
     * @param name the name shown, as it is.
     * @param appletContext the applet's context, or null outside an applet.
     */
    public BrowseUrlAction(String url, String name, AppletContext appletContext) {
        super(name);
        this.url = url;
        this.appletContext = appletContext;
    }

    /**
     * Named by the resources under the key, in the current language.
     */
    public BrowseUrlAction(String url, String key, ResourceModel resources) {
        // The key serves as the name until the resources give one.
        this(url, key, (AppletContext) null);
        this.key = key;
        this.resources = resources;
        // Registers for language changes so the name follows them; the resources then hold this
        // action.
        resources.addResourceListener(this);
        applyName();
    }

    public void actionPerformed(ActionEvent event) {
        try {
            if (appletContext != null) {
                // "_blank" asks the browser for a new window.
                appletContext.showDocument(new URL(url), "_blank");
            } else {
                // Outside an applet the desktop's default browser opens the page.
                Desktop.getDesktop().browse(new URI(url));
            }
        } catch (IOException e) {
            ErrorHandler.getInstance().handle(e);
        } catch (URISyntaxException e) {
            ErrorHandler.getInstance().handle(e);
        }
    }

    public void resourcesChanged(ResourceEvent event) {
        applyName();
    }

    private void applyName() {
        final Object name = resources.get(key);
        // A key the resources lack keeps the name shown before.
        if (name != null) {
            putValue(NAME, name);
        }
    }
}
