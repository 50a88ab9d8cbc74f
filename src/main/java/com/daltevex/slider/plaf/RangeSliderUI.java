package com.daltevex.slider.plaf;

import javax.swing.plaf.ComponentUI;

/**
 * The look of a range slider; the slider gives the bounds of its thumbs and range to paint.
 */
public abstract class RangeSliderUI extends ComponentUI {
}
