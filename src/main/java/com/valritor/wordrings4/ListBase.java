/*
 * Abstract list base: a range-check flag and a change counter; reset returns the list unchanged,
 * and subclasses supply the iterator.
 */
package com.valritor.wordrings4;

/**
 * Base of the SceneNode list: the range-check flag and the change counter its enumerators watch.
 */
abstract class ListBase {
    boolean checkRanges = false;
    int modCount = 0;

    public final ListBase reset() {
        return this;
    }

    public abstract EnumeratorBase iterator();
}
