/*
 * Abstract base with a count and an enabled flag. chain() runs the parent's getInstance() and
 * returns this.
 */
package com.valritor.wordrings4;

abstract class CounterBase extends BaseObject2 {
    boolean enabled = false;
    int count = 0;

    public final CounterBase chain() {
        super.getInstance();
        return this;
    }
}
