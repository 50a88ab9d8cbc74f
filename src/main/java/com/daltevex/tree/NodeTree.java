package com.daltevex.tree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A tree of nodes of any type under one root; each node keeps its children in the order they
 * were added.
 */
public class NodeTree {

    private final Object root;
    /**
     * Maps each parent to its child list by equals and hashCode. Nodes that never had a child
     * added have no entry.
     */
    private final Map children = new HashMap();

    public NodeTree(Object root) {
        this.root = root;
    }

    public Object getRoot() {
        return root;
    }

    /**
     * The parent need not be in the tree, but children of a parent outside it never appear in
     * nodes(). A child added twice appears twice.
     */
    public void addChild(Object parent, Object child) {
        List list = (List) children.get(parent);
        if (list == null) {
            list = new ArrayList();
            children.put(parent, list);
        }
        list.add(child);
    }

    /**
     * All nodes, each before its children: the root first, then each child's subtree in turn.
     */
    public List nodes() {
        final List nodes = new ArrayList();
        addSubtree(root, nodes);
        return nodes;
    }

    /**
     * Recursive, one stack frame per level; a node added under its own descendant recurses without
     * end.
     */
    private void addSubtree(Object node, List nodes) {
        nodes.add(node);
        final List list = (List) children.get(node);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                addSubtree(list.get(i), nodes);
            }
        }
    }
}
