package com.valritor.wordrings4;

/**
 * resetChain makes a one-node circular list by linking next and previous back to itself.
 */
class SpriteChain extends ChainNode {
    public final SpriteChain resetChain() {
        super.reset();
        this.next = this;
        this.previous = this;
        return this;
    }
}
