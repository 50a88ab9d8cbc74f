package com.daltevex.model;

import javax.swing.JPanel;

/**
 * Base of the panels that stand for a model in the views: the panel that a model's actions act
 * on and that a plug-in lays out.
 */
public abstract class AbstractModel extends JPanel {
}
