/*
 * Tree node that carries only a name, which toString returns; the settings tree uses one as its
 * root.
 */
package com.daltevex.application.info.data.v3.tree;

import java.awt.Color;

public class LabelNode implements TreeNode {

	private String name;
	private Color color;

	public LabelNode(final String name) {
		this.name = name;
		this.color = new Color(165, 183, 207);
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return getName();
	}
	
}
