/*
 * Abstract base whose chain method returns the same instance, so calls can be chained.
 */
package com.valritor.wordrings4;

abstract class ChainableBase {
    public final ChainableBase chain() {
        return this;
    }
}
