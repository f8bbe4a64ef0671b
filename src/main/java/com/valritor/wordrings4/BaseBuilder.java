/*
 * Abstract base whose only member, self, returns the same instance.
 */
package com.valritor.wordrings4;

abstract class BaseBuilder {

    public final BaseBuilder self() {
        return this;
    }
}
