/*
 * Array of Points with a count of used slots. toArray copies the first count entries into a new
 * array and returns an empty array when count is 0.
 */
package com.valritor.wordrings4;

class TileList {
    Point[] items = new Point[0];
    int count = 0;

    public final TileList self() {
        return this;
    }

    public final Point[] toArray()
    {
        Point[] result = new Point[ count];
        for (int n = 0; n < count; n++)
            result[n] = items[n];

        return result;
    }
}
