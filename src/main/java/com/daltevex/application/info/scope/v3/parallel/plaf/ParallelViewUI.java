package com.daltevex.application.info.scope.v3.parallel.plaf;

import javax.swing.plaf.ComponentUI;

/**
 * The look of a parallel view: its background; the view paints its lines over it.
 */
public abstract class ParallelViewUI extends ComponentUI {
}
