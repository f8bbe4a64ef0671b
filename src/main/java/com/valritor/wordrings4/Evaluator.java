package com.valritor.wordrings4;

/**
 * A collection of JsonStrings: its size, a copy into an array, and whether it is empty.
 */
abstract class Evaluator {
    public final Evaluator self() { return this; }

    public abstract int size();
    public abstract int fillArray(Object[] array);
    public abstract boolean isEmpty();
}
