/*
 * An empty type whose init returns the same object, for chaining.
 */
package com.valritor.wordrings4;

class EventQueue {
    public final EventQueue init() {
        return this;
    }
}
