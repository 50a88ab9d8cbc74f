/*
 * Highlights a rendered axis button while the mouse pointer is over it, and clears the highlight
 * when the pointer leaves, so the hovered axis stands out.
 */
package com.daltevex.application.info.scope.v3.parallel;

import com.daltevex.button.RenderedAxisButton;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverListener extends MouseAdapter {
    final RenderedAxisButton button;
    final ParallelPanel owner;

    HoverListener(final ParallelPanel owner, final RenderedAxisButton button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        button.setHighlighted(true);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        button.setHighlighted(false);
    }
}
