package com.daltevex.application.info.scope.v3.slider.plaf;

import javax.swing.plaf.synth.Region;

/**
 * The synth region of a slider view, under which a synth look and feel styles it.
 */
class SliderRegion extends Region {

    SliderRegion() {
        // Not a subregion; "SliderViewUI" is the UI class id that ties this region to the view's
        // UI.
        super("SliderView", "SliderViewUI", false);
    }
}
