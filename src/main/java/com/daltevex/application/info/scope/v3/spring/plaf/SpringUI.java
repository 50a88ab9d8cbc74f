/*
 * Empty ComponentUI subclass that BasicSpringUI and SynthSpringUI build upon.
 */
package com.daltevex.application.info.scope.v3.spring.plaf;

import javax.swing.plaf.ComponentUI;

public class SpringUI extends ComponentUI {
}
