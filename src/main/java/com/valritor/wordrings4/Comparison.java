/*
 * Abstract comparator: subclasses return an int ordering for two objects, and self() returns the
 * instance for chaining.
 */
package com.valritor.wordrings4;

abstract class Comparison {
    public final Comparison self() { return this; }

    public abstract int compare(Object a, Object b);
}
