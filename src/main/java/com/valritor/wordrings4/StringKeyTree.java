/*
 * Subclasses supply compare for String keys; initTree only returns this.
 */
package com.valritor.wordrings4;

/**
 * Tree keyed by String, ordered by the subclass compare.
 */
abstract class StringKeyTree {
    public final StringKeyTree initTree() {
        return this;
    }

    public abstract int compare(String first, String second);
}
