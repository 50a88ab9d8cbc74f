/*
 * Synth region named "ilist", used by SynthMFilterListUI to look up its style.
 */
package com.daltevex.application.info.scope.v3.list.plaf;

import javax.swing.plaf.synth.Region;

final class FilterListRegion extends Region{
    public FilterListRegion() {
        super("ilist", null, true);
    }
}
