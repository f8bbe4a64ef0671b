/*
 * Forward cursor over the items of an EntityList2 up to its size. next does no bounds check, so
 * hasNext must be called before each next.
 */
package com.valritor.wordrings4;

class SpriteCursor {
    EntityList2 source = null;
    int index = 0;

    public final SpriteCursor setSource(EntityList2 source) {
        this.source = source;
        return this;
    }

    public final boolean hasNext() {
        return this.index < source.size();
    }

    public final Level next() {
        this.index++;
        return this.source.items[this.index - 1];
    }
}
