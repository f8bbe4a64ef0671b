/*
 * Mutable pair of float coordinates, zero by default. self() returns the instance for chaining.
 */
package com.valritor.wordrings4;

class Vector2 {
    float x = 0f;
    float y = 0f;

    public final Vector2 self() {
        return this;
    }
}
