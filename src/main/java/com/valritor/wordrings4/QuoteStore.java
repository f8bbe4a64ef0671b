/*
 * An unbalanced binary search tree of quote sets keyed by id, ordered by the inherited compare.
 * put walks down from the root and either replaces the value at an equal id or hangs a new leaf
 * where the walk ended; findQuote follows the same walk.
 */
package com.valritor.wordrings4;

/**
 * Quotes of the current language by id ("q<n>"), kept in a binary search tree of TreeNodes:
 * firstChild holds smaller ids, nextSibling larger ones.
 */
class QuoteStore extends StringOrder {
    TreeNode root = null;

    public final QuoteStore load() {
        super.init();
        return this;
    }

    public final int count() {
        // An empty tree counts 0 without calling countNodes.
        return root == null ? 0 : root.countNodes(0);
    }

    /**
     * A set stored under the same id is replaced.
     */
    public final void put(String id, WordSet set) {
        TreeNode parent = null, node = root;
        int order = 0;
        while (node != null) {
            // Negative sends the walk to the smaller side, positive to the larger.
            order = compare(id, node.label);
            if (order == 0) {
                node.value = set;
                return;
            }
            parent = node;
            // Example: with root q5, inserting q2 goes to firstChild and q8 to nextSibling.
            node = order < 0 ? node.firstChild : node.nextSibling;
        }
        // New nodes are always leaves and the tree is never rebalanced, so ids inserted in sorted
        // order form a single chain.
        node = new TreeNode().init(id, set, 0, parent);
        if (parent == null) {
            root = node;
        } else if (order < 0) {
            // order still holds the result of the last comparison, against parent.
            parent.firstChild = node;
        } else {
            parent.nextSibling = node;
        }
    }

    /**
     * Null when no quote has this id.
     */
    public final WordSet findQuote(String id) {
        TreeNode node = root;
        while (node != null) {
            int order = compare(id, node.label);
            if (order == 0) {
                return node.value;
            }
            node = order < 0 ? node.firstChild : node.nextSibling;
        }
        return null;
    }
}
