/*
 * Mutable integer coordinate pair, starting at the origin, set in place.
 */
package com.valritor.wordrings4;

class Point {
    int x, y;

    Point() {
        x = 0;
        y = 0;
    }


    public final Point setPosition(int nx, int ny) {
        x = nx;
        y = ny;
        return this;
    }
}
