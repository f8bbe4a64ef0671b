/*
 * Abstract base whose only member returns the object itself.
 */
package com.valritor.wordrings4;

abstract class BaseObject2 {
    public final BaseObject2 getInstance() {
        return this;
    }
}
