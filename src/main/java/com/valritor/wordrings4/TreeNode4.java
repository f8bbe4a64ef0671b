/*
 * Tree node with first-child and next-sibling links, carrying a name, a Message and an index, plus
 * a parent link for walking back up.
 */
package com.valritor.wordrings4;

class TreeNode4 {
    String name = "";
    TreeNode4 next = null;
    TreeNode4 child = null;
    Message data = null;
    int index = 0;

    TreeNode4 parent = null;

    //
    // construct a new tree node
    public final TreeNode4 init(String n, Message tag, int i, TreeNode4 p) {
        name = n;
        data = tag;
        index = i;
        parent = p;
        return this;
    }


    //
    // add to all children count
    public final int countDescendants(int cnt) {
        // Counts this node plus every node reached through child and next; call it with 0. For
        // example, a lone node returns 1, and a node with one child returns 2.
        if (child != null) {
            cnt = child.countDescendants(cnt);
        }
        if (next != null) {
            cnt = next.countDescendants(cnt);
        }
        return 1 + cnt;
    }

    //
    // get node name
    public final String getName() {
        return name;
    }


    //
    // get the next node in traversal order
    public final TreeNode4 findNext() {
        // With a next sibling, the result is that sibling's deepest first child. Otherwise the
        // loop climbs while the current node is its parent's next, and returns the first other
        // ancestor it reaches, or null.
        TreeNode4 n = next;
        if (n != null) {
            while (n.child != null) {
                n = n.child;
            }
            return n;
        }
        TreeNode4 i = this;
        TreeNode4 p = parent;
        while (p != null && i == p.next) {
            i = p;
            p = i.parent;
        }
        return p;
    }

    //
    // attached data or null
    public final Message getData() {
        return data;
    }
}
