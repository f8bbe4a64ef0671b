/*
 * Circular linked list built on a sentinel ChainLink. size counts links by following next from the
 * sentinel until it comes back around, so it takes time proportional to the length and relies on
 * the ring being closed. insertNode passes the sentinel and its current previous link to
 * ChainLink.link together with the message.
 */
package com.valritor.wordrings4;

class NodeRing {
    ChainLink sentinel = new SpriteChain().resetChain();

    public final NodeRing self() {
        return this;
    }

    public final int size()
    {
        ChainLink cursor = this.sentinel.next;
        int n = 0;
        while ((cursor != this.sentinel))
        {
            cursor = cursor.next;
            n++;
        }
        return n;
    }
    public final ChainLink insertNode(com.valritor.wordrings4.Message data2) {
        com.valritor.wordrings4.ChainLink node = new com.valritor.wordrings4.ChainLink().link(this.sentinel, this.sentinel.previous, data2);
        return node;
    }

    public final NodeRingIterator iterator() {
        return new NodeRingIterator().setSource(this);
    }
}
