/*
 * Abstract base holding a finished flag and a counter for subclasses.
 */
package com.valritor.wordrings4;

abstract class ResettableBase extends ChainableBase2 {
    boolean finished = false;
    int counter = 0;

    public final ResettableBase reset() {
        super.self();
        return this;
    }
}
