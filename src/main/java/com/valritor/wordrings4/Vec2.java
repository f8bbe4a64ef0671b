/*
 * Mutable float 2D vector that starts at zero.
 */
package com.valritor.wordrings4;

class Vec2 {
    float x;
    float y;

    Vec2() {
        x = 0.0f;
        y = 0.0f;
    }

    public final Vec2 getInstance() { return this; }
}
