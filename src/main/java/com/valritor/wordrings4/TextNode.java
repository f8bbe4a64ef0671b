/*
 * Node of a doubly linked text chain with a parent link, carrying a Level and an index. set fills
 * the payload but leaves prev and next alone.
 */
package com.valritor.wordrings4;

class TextNode {

    String text = "";
    TextNode prev = null;
    TextNode next = null;
    Level tile = null;
    int index = 0;
    TextNode parent = null;
    public TextNode() {}

    public final TextNode set(String text, Level currentTile, int currentIndex, TextNode currentParent)
    {
        this.text = text;
        tile = currentTile;
        index = currentIndex;
        parent = currentParent;
        return this;
    }
}
