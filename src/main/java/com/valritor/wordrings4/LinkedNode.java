/*
 * Doubly linked list node tied to a MovingSprite; insertBetween splices it between two non-null
 * neighbours.
 */
package com.valritor.wordrings4;

class LinkedNode {
    LinkedNode prev = null;
    LinkedNode next = null;
    MovingSprite list = null;

    public final LinkedNode insertBetween(LinkedNode p, LinkedNode n, MovingSprite l) {
        this.prev = p;
        this.next = n;
        this.prev.next = this;
        this.next.prev = this;
        this.list = l;
        return this;
    }

    public final LinkedNode getInstance() {
        return this;
    }

    /**
     * Only the neighbours are relinked; this node keeps its prev, next and list.
     */
    public final int remove() {
        prev.next = this.next;
        next.prev = this.prev;
        return 0;
    }
}
