package com.valritor.wordrings4;

/**
 * A callable with a declared arity; invoke receives its arguments as an Object array.
 */
abstract class Evaluator {
    public final Evaluator self() { return this; }

    public abstract int arity();
    public abstract int invoke(Object[] args);
    public abstract boolean isValid();
}
