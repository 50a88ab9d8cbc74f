package com.daltevex.application.info.scope.v3.plaf;

import javax.swing.plaf.PanelUI;

/**
 * Pluggable look of the <code>InfoScopeMainPanel</code>.
 */
public class InfoScopeMainPanelUI extends PanelUI {
}
