/*
 * Abstract JPanel subtype that declares no members of its own.
 */
package com.daltevex.application.info.scope.v3.parallel;

import javax.swing.JPanel;

public abstract class ParallelView extends JPanel {
}
