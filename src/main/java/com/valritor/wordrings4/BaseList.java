/*
 * Gives lists a range-check switch, off at first, and a change count starting at 0.
 */
package com.valritor.wordrings4;

/**
 * Base of the Tween list: the range-check flag and the change counter.
 */
abstract class BaseList {
    boolean rangeChecks = false;
    int modCount = 0;

    public final BaseList init() {
        return this;
    }
}
