/*
 * Wraps the scope and actions in an AppleAppListener and adds it to the com.apple.eawt
 * Application, so system open, about and quit events reach them; each call adds one more listener.
 */
package com.daltevex.application.info.scope.v3;

import com.apple.eawt.Application;
import com.daltevex.application.info.actions.ActionProvider;

class AppleEventRegistrar {
    public static void registerHandlers(InfoScope scope, ActionProvider actions) {
        final com.apple.eawt.ApplicationListener appListener = new AppleAppListener(scope, actions);
        final Application app = Application.getApplication();
        app.addApplicationListener(appListener);
    }
}
