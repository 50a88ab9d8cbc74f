/*
 * Shows the toolbar logo image but reports a fixed 1x1 preferred size, so the image's pixel
 * dimensions never decide how large the toolbar wants to be.
 */
package com.daltevex.application.info.scope.v3;

import com.daltevex.util.swing.ImagePanel;

import java.awt.Dimension;
import java.awt.Image;

class LogoPanel extends ImagePanel {
    final InfoScopeToolBar toolBar;

    LogoPanel(InfoScopeToolBar toolBar, Image logo) {
        super(logo);
        this.toolBar = toolBar;
    }

    public Dimension getPreferredSize() {
        return new Dimension(1, 1);
    }
}
