package com.daltevex.application.info.scope.v3.plaf;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;

/**
 * The main panel's look outside a Synth look and feel: an opaque panel in the look and feel's
 * panel colours and font.
 */
public class BasicInfoScopeMainPanelUI extends InfoScopeMainPanelUI {

    public void installUI(JComponent c) {
        super.installUI(c);
        // installColorsAndFont replaces only null values or UIResources, so colours set on the
        // panel itself are kept.
        LookAndFeel.installColorsAndFont(c, "Panel.background", "Panel.foreground", "Panel.font");
        LookAndFeel.installProperty(c, "opaque", Boolean.TRUE);
    }
}
