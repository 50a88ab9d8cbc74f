package com.daltevex.util.swing.options;

import com.daltevex.settings.SettingsProvider;
import com.daltevex.util.lookandfeel.LookAndFeelManager;
import com.daltevex.util.swing.options.type.OptionsType;

import java.awt.Component;

/**
 * The program's options menu of the given type; the standard one offers the installed looks and
 * feels and redraws the program's window in the one chosen.
 */
public class ApplicationOptionsMenu extends LookAndFeelManager {

    /**
     * @param window the program's window.
     * @param settings the session's settings; the standard options keep nothing in them.
     */
    public ApplicationOptionsMenu(Component window, SettingsProvider settings, OptionsType type) {
        // Only the window reaches LookAndFeelManager, so every type gets the standard menu. The
        // settings and type go no further.
        super(window);
    }
}
