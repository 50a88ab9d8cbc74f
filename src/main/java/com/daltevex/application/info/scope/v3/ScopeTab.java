/*
 * Abstract base for a scope tab that is initialized with the controller and exposes a Swing
 * component and an enabled flag.
 */
package com.daltevex.application.info.scope.v3;

import javax.swing.JComponent;

public abstract class ScopeTab {

	public abstract void init(InfoScopeController controller);

	public abstract JComponent getComponent();

	public abstract boolean isEnabled();
}
