/*
 * Axis-aligned bounds stored as four floats; init sets them through set and returns this for
 * chaining.
 */
package com.valritor.wordrings4;

/**
 * Bounds given as left, bottom, right, top (bottom is the smaller y).
 */
class Rect {
    float left, bottom, right, top;

    /**
     * Argument order is left, bottom, right, top, not x, y, width, height.
     */
    public final Rect init(float left, float bottom, float right, float top) {
        set(left, bottom, right, top);
        return this;
    }

    public final void set(float left, float bottom, float right, float top) {
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.top = top;
    }
}
