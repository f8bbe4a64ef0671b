package com.valritor.wordrings4;

/**
 * Abstract base with a count and an enabled flag. initCounter() runs the parent's chain() and
 * returns this.
 */
abstract class CounterBaseAlt extends ChainableBase {
    int count = 0;
    boolean enabled = false;

    public final CounterBaseAlt initCounter() {
        super.chain();
        return this;
    }

}
