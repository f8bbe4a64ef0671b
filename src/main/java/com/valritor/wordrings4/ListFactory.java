/*
 * Ring sentinel node; create links it to itself as an empty ring.
 */
package com.valritor.wordrings4;

/**
 * The sentinel of ActorList: an empty ring linked to itself.
 */
class ListFactory extends LinkedNode {
    public final LinkedNode create() {
        // A walk that starts at next stops on reaching the sentinel again, so an empty ring yields
        // nothing.
        this.prev = this;
        this.next = this;
        return this;
    }
}
