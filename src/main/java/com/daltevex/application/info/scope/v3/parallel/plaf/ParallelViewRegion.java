package com.daltevex.application.info.scope.v3.parallel.plaf;

import javax.swing.plaf.synth.Region;

/**
 * The synth region of a parallel view, under which a synth look and feel styles it.
 */
class ParallelViewRegion extends Region {

    ParallelViewRegion() {
        // ParallelView is the name a synth style is bound to, and false marks it as no subregion.
        super("ParallelView", "ParallelViewUI", false);
    }
}
