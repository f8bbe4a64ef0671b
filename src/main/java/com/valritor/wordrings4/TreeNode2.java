/*
 * Binary tree node keyed by an int, holding a SoundSlot, a stored height and a parent link; init
 * sets these four fields and leaves the child links unchanged.
 */
package com.valritor.wordrings4;

class TreeNode2 {

    int key;
    TreeNode2 left;
    TreeNode2 right;
    SoundSlot data;
    TreeNode2 parent;
    int height;

    TreeNode2() {
        key = 0;
        left = null;
        right = null;
        data = null;
        height = 0;
        parent = null;
    }

    public final TreeNode2 init(int key, SoundSlot data, int height, TreeNode2 parent) {

        this.key = key;
        this.data = data;
        this.height = height;
        this.parent = parent;
        return this;
    }
}
