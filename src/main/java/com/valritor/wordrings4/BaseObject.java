/*
 * Abstract base whose only member returns the object itself.
 */
package com.valritor.wordrings4;

abstract class BaseObject {
    public final BaseObject getInstance() {
        return this;
    }
}
