/*
 * Adds next as a plain alias for nextObject.
 */
package com.valritor.wordrings4;

abstract class NodeIterator extends MessageEnumerator {
    public final Message next() {
        return nextObject();
    }
}
