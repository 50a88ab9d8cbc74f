package com.daltevex.application.info.scope.v3.zoom;

/**
 * A change of a view's window made in steps: each step writes the next window into the given
 * range.
 */
public interface Layout {

    /**
     * @return whether more steps follow this one.
     */
    public boolean step(Range state);
}
