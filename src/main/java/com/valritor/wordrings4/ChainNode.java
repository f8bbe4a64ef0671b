/*
 * A ChainLink whose reset returns the same node unchanged, for chaining.
 */
package com.valritor.wordrings4;

class ChainNode extends ChainLink {
    public final ChainNode reset() {
        return this;
    }
}
