package com.daltevex.application.info.scope.v3.slider.plaf;

import javax.swing.plaf.ComponentUI;

/**
 * The look of a slider view: its background and range; the view paints its rows and thumbs over
 * them.
 */
public abstract class SliderViewUI extends ComponentUI {
}
