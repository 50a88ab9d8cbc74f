/*
 * Marker interface with no methods. Because it extends Serializable, every listener type must be
 * serializable.
 */
package com.daltevex.application.info.scope.v3.index;

import java.io.Serializable;

public interface IndexListener extends Serializable {
}
