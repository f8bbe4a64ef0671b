/*
 * Small static min, max, abs and clamp helpers for ints and floats.
 */
package com.valritor.wordrings4;

/**
 * Plain number helpers. Unlike MathUtils.wrap, clamp stops at the bounds.
 */
abstract class MathUtil {
    static float abs(float v) { return v < 0 ? -v : v; }
    static int min(int a, int b) { return a < b ? a : b; }
    static float min(float a, float b) { return a < b ? a : b; }
    static int max(int a, int b) { return a > b ? a : b; }
    /**
     * Example: clamp(5, 0, 3) gives 3; if lo exceeds hi, values below lo give lo and all others
     * give hi.
     */
    static float clamp(float v, float lo, float hi) { return v < lo ? lo : v > hi ? hi : v; }
}
