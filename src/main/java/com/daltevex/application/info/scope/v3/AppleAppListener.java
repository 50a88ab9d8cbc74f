package com.daltevex.application.info.scope.v3;

import com.apple.eawt.ApplicationAdapter;
import com.apple.eawt.ApplicationEvent;
import com.daltevex.application.info.actions.ActionProvider;
import com.daltevex.application.info.actions.OpenAction;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * This forwards application events to the given scope and actions. Each handler marks its event
 * handled so the default handling is not used.
 */
final class AppleAppListener extends ApplicationAdapter {
    final InfoScope scope;
    final ActionProvider actions;

    AppleAppListener(InfoScope scope, ActionProvider actions) {
        this.scope = scope;
        this.actions = actions;
    }

    /**
     * Opens the file the application was launched with, if any.
     *
     * @param e the event carrying the file name
     */
    public void handleOpenApplication(ApplicationEvent e) {
        // A launch without a file is left unhandled. With a file, the scope records it and then,
        // when actions exist, the open action opens the same file too.
        if (e.getFilename() != null) {
            e.setHandled(true);
            scope.setDataFile(new File(e.getFilename()));
            if (actions != null) {
                actions.getOpenAction().openFile(new File(e.getFilename()), OpenAction.filterFor(new File(e.getFilename())));
            }
        }
    }

    /**
     * Opens a file handed over by the system.
     *
     * @param e the event carrying the file name
     */
    public void handleOpenFile(ApplicationEvent e) {
        // Unlike the launch case, the scope is not told here. Only the open action opens the file, and
        // with null actions the event is marked handled but nothing opens.
        if (e.getFilename() != null) {
            e.setHandled(true);
            if (actions != null) {
                actions.getOpenAction().openFile(new File(e.getFilename()), OpenAction.filterFor(new File(e.getFilename())));
            }
        }
    }

    /**
     * The event is always marked handled, even when actions is null and nothing runs.
     */
    public void handleAbout(ApplicationEvent e) {
        e.setHandled(true);
        if (actions != null) {
            actions.getAboutAction().actionPerformed(new ActionEvent(scope, 0, null));
        }
    }

    /**
     * The event is always marked handled, even when actions is null and nothing runs.
     */
    public void handleQuit (ApplicationEvent e) {
        e.setHandled(true);
        if (actions != null) {
            actions.getExitAction().actionPerformed(new ActionEvent(scope, 0, null));
        }
    }
}
