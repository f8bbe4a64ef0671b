/*
 * Abstract list base holding a bounds-check flag and a counter; reset calls the inherited self and
 * returns this.
 */
package com.valritor.wordrings4;

/**
 * Base of the WordSet list: the range-check flag and the change counter.
 */
abstract class ResettableBase3 extends Task {
    boolean checkBounds = false;
    int counter = 0;

    public ResettableBase3 reset() {
        super.self();
        return this;
    }
}
