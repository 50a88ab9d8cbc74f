/*
 * Abstract base for a pluggable scope module that is initialized with the controller and supplies
 * a dockable view, its anchor and an enabled flag; reset does nothing by default.
 */
package com.daltevex.application.info.scope.v3;

import com.daltevex.docking.Anchor;
import com.daltevex.docking.Dockable;

public abstract class ScopeModule {

	public abstract void init(InfoScopeController controller);

	public abstract Dockable createDockable();

	public abstract Anchor getAnchor();

	public abstract boolean isEnabled();

	public void reset() {
	}
}
