/*
 * Abstract list base holding a dirty flag and a state index; reset calls the inherited self and
 * returns this.
 */
package com.valritor.wordrings4;

/**
 * Base of the JsonString list: the range-check flag and the change counter.
 */
abstract class ResettableBase2 extends Evaluator {
    boolean dirty = false;
    int stateIndex = 0;

    public final ResettableBase2 reset() {
        super.self();
        return this;
    }
}
