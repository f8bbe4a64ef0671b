/*
 * Static helper comparing two colour arrays.
 */
package com.valritor.wordrings4;

import java.util.Arrays;

abstract class Prefs {

    /** Whether the colour (an rgb array) is the given one. */
    public static boolean contains(int[] colors, int[] color) {
        // Compares element by element; two null arrays count as equal.
        return Arrays.equals(colors, color);
    }
}
