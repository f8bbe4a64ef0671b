/*
 * Splices a node into a doubly linked ring and fixes its neighbours' links as well as its own.
 */
package com.valritor.wordrings4;

/**
 * A node of NodeRing's circular list of messages.
 */
class ChainLink {
    ChainLink next = null;
    ChainLink previous = null;
    Message data = null;

    /** Links this node between pred and succ and gives it d. */
    public final ChainLink link(ChainLink succ, ChainLink pred, Message d) {
        this.next = succ;
        this.previous = pred;
        // The neighbours are written to as well, so succ and pred must be non-null.
        succ.previous = this;
        pred.next = this;
        this.data = d;
        return this;
    }
}
