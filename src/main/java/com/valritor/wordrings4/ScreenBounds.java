package com.valritor.wordrings4;

/**
 * Caches the screen size from ScreenMetrics, with width at index 0 and height at index 1. It is
 * fetched on first use when the array is empty, and init fetches it again.
 */
abstract class ScreenBounds {

    public static float getWidth() {
        if (Util.length(ScreenBounds.size) == 0) {
            init();
        }

        return ScreenBounds.size[0];
    }

    public static float getHeight() {
        if (Util.length(ScreenBounds.size) == 0) {
            init();
        }

        return ScreenBounds.size[1];
    }

    public static void init() {
        ScreenBounds.size = ScreenMetrics.getSize();
    }

    static float[] size;
}
