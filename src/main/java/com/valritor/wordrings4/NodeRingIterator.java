/*
 * Iterator that follows next links from the node after the sentinel until it returns to the
 * sentinel.
 */
package com.valritor.wordrings4;

/**
 * Walks a NodeRing from the head to the tail.
 */
class NodeRingIterator extends NodeIterator {
    NodeRing source = null;
    ChainLink cursor = null;

    public final NodeRingIterator setSource(NodeRing ring) {
        this.source = ring;
        // For an empty ring next is the sentinel, so hasNext is false from the start.
        this.cursor = ring.sentinel.next;
        return this;
    }

    @Override
    public final boolean hasNext() {
        return cursor != source.sentinel;
    }

    @Override
    public final Message nextObject() {
        Message data = cursor.data;
        // Steps forward after reading, so each call returns the current node's data once.
        cursor = cursor.next;
        return data;
    }
}
