/*
 * Red-black tree mapping String keys to SpriteSheet payloads, with order decided by the subclass's
 * compare. put walks down to a leaf, adds the new node with color -1, and fixAfterInsert recolors
 * and rotates up toward the root. Colors are stored in depth: -1 marks red and 1 black. A positive
 * compare leads left in both put and findNode, so keys that compare larger sit in left subtrees.
 */
package com.valritor.wordrings4;

abstract class RedBlackTree2 {
    TreeNode3 root = null;

    public final RedBlackTree2 init() {
        return this;
    }

    /**
     * Only the sign matters: positive goes left, negative goes right, and 0 means the same key.
     */
    public abstract int compare(String first, String second);

    public final boolean containsKey(String key) {
        return this.findNode(key) != null;
    }

    public final TreeNode3 findNode(String key) {
        TreeNode3 node = this.root;
        while (node != null) {
            int cmp = this.compare(key, node.text);
            if (cmp > 0) {
                node = node.left;
            } else if (cmp < 0) {
                node = node.right;
            } else {
                return node;
            }
        }
        return null;
    }

    public final SpriteSheet get(String key) {
        TreeNode3 found = this.findNode(key);
        // A missing key and a key stored with a null payload both give null, so containsKey is the
        // way to tell them apart.
        return found != null ? found.payload : null;
    }

    public final int fixAfterInsert(TreeNode3 x) {
        while (x.parent != null && x.parent.depth == -1) {
            TreeNode3 gp = x.parent.parent;
            if (gp == null) {
                break;
            }
            TreeNode3 uncle;
            if (x.parent == gp.right) {
                uncle = gp.left;
                // The uncle is black or absent. An inner-side x is first rotated to the outer
                // side, then the parent turns black, the grandparent red, and the grandparent is
                // rotated so the parent takes its place.
                if (uncle == null || uncle.depth != -1) {
                    if (x == x.parent.left) {
                        x = x.parent;
                        this.rotateLeft(x);
                    }
                    x.parent.depth = 1;
                    x.parent.parent.depth = -1;
                    this.rotateRight(x.parent.parent);
                } else {
                    // The uncle is red. Parent and uncle become black, the grandparent red, and
                    // the check repeats from the grandparent.
                    x.parent.depth = 1;
                    uncle.depth = 1;
                    x = uncle.parent;
                    x.depth = -1;
                }
            } else {
                uncle = gp.right;
                if (uncle == null || uncle.depth != -1) {
                    if (x == x.parent.right) {
                        x = x.parent;
                        this.rotateRight(x);
                    }
                    x.parent.depth = 1;
                    x.parent.parent.depth = -1;
                    this.rotateLeft(x.parent.parent);
                } else {
                    x.parent.depth = 1;
                    uncle.depth = 1;
                    x = uncle.parent;
                    x.depth = -1;
                }
            }
        }
        this.root.depth = 1;
        return 0;
    }

    public final int rotateLeft(TreeNode3 x) {
        // Lifts x's left child y into x's place: y's right subtree becomes x's left, and x becomes
        // y's right child. rotateRight is the mirror image.
        TreeNode3 y = x.left;
        x.left = y.right;
        if (y.right != null) {
            y.right.parent = x;
        }
        y.parent = x.parent;
        if (x.parent != null) {
            if (x == x.parent.right) {
                x.parent.right = y;
            } else {
                x.parent.left = y;
            }
        } else {
            // When x was the root, y becomes the new root, so root stays the top node after every
            // rotation.
            this.root = y;
        }
        y.right = x;
        x.parent = y;
        return 0;
    }

    public final int rotateRight(TreeNode3 x) {
        TreeNode3 y = x.right;
        x.right = y.left;
        if (y.left != null) {
            y.left.parent = x;
        }
        y.parent = x.parent;
        if (x.parent != null) {
            if (x == x.parent.left) {
                x.parent.left = y;
            } else {
                x.parent.right = y;
            }
        } else {
            this.root = y;
        }
        y.left = x;
        x.parent = y;
        return 0;
    }

    public final boolean put(String key, SpriteSheet value) {
        TreeNode3 current = this.root;
        TreeNode3 parent = null;
        // cmp keeps the last comparison after the loop and decides the side the new node hangs on.
        // For example, inserting z under m compares positive and goes left.
        int cmp = 0;
        while (current != null) {
            cmp = this.compare(key, current.text);
            parent = current;
            if (cmp > 0) {
                current = current.left;
            } else if (cmp < 0) {
                current = current.right;
            } else {
                // A key already present keeps its node and position; only the payload changes, and
                // put returns false.
                current.payload = value;
                return false;
            }
        }
        // setFields gets -1, the value fixAfterInsert treats as red, and the parent found by the
        // walk.
        TreeNode3 node = new TreeNode3().setFields(key, value, -1, parent);
        if (parent != null) {
            if (cmp > 0) {
                parent.left = node;
            } else {
                parent.right = node;
            }
            this.fixAfterInsert(node);
        } else {
            this.root = node;
        }
        return true;
    }

}
