/*
 * Turns a boxed value into text with String.valueOf, so null becomes the text "null".
 */
package com.valritor.wordrings4;

/**
 * Conversions of the runtime's boxed values.
 */
abstract class Conversions {
    abstract static class Boxed {
        /** A boxed value as text. */
        static String toText(EmptyBase value) {
            return String.valueOf(value);
        }
    }
}
