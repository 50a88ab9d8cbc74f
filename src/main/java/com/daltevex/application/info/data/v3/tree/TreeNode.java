/*
 * Marker type with no methods, shared by label and column nodes.
 */
package com.daltevex.application.info.data.v3.tree;

public interface TreeNode {
	
}
