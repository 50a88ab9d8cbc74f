/*
 * Swing component giving each row's drawn segment; LineHitDetector treats null as no line.
 */
package com.daltevex.application.info.scope.v3.parallel;

import javax.swing.JComponent;

public abstract class ParallelCanvas extends JComponent {
    public abstract Segment getSegment(int row);
}
