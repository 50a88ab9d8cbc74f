package com.daltevex.application.info.scope.v3.geo.plaf;

import javax.swing.plaf.ComponentUI;

/**
 * Pluggable display model for a <code>GeoComponent</code>.
 */
public class GeoUI
    extends ComponentUI
{
}
