package com.valritor.wordrings4;

/**
 * A collection of ToggleButtons: its size, whether it is empty, and a copy into an array.
 */
abstract class AbstractStatement {

    public abstract int size();

    public abstract boolean isEmpty();

    public abstract int fillArray(Object[] array);

    public final AbstractStatement self() {
        return this;
    }
}
