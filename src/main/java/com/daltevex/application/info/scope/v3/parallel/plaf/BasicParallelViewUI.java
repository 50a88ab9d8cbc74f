package com.daltevex.application.info.scope.v3.parallel.plaf;

/**
 * The look of a parallel view outside synth look and feels: the plain background in the view's
 * own colour, which ComponentUI.update fills for an opaque view before painting.
 */
public class BasicParallelViewUI extends ParallelViewUI {
}
