/*
 * Static helpers wrapping java.lang.reflect.Array, Arrays, String and android.util.Log; all log
 * output uses the tag wordrings4, and error ends the call chain with an unchecked
 * RuntimeException.
 */
package com.valritor.wordrings4;

import android.util.Log;
import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * Runtime helpers: array sizes and copies, string cuts, type tests, logging, angle constants.
 */
abstract class Util {
    /**
     * π/180 and 180/π as floats: 90 degrees × DEG_TO_RAD ≈ 1.5708.
     */
    static final float DEG_TO_RAD = 0.017453292f, RAD_TO_DEG = 57.29578f;
    static final String defaultText = "";
    static int[] sizes;

    /** Length of any array; a missing array counts as empty. */
    static int length(Object array) {
        // Array.getLength works for primitive and object arrays alike and throws
        // IllegalArgumentException for anything else.
        return array == null ? 0 : Array.getLength(array);
    }

    /** A new array of the given element type and size holding the first elements of array. */
    static Object resize(Object array, int size, Class<?> type) {
        Object result = Array.newInstance(type, size);
        // Copies min(size, length) elements, so shrinking truncates and growing leaves the new
        // slots at the element type's default.
        System.arraycopy(array, 0, result, 0, Math.min(size, length(array)));
        return result;
    }

    static String[] copyOf(String[] array, int size) {
        String[] result = Arrays.copyOf(array, size);
        // Slots past the old length get "" rather than null; when size is smaller the loop does
        // not run and the copy is just truncated.
        for (int i = array.length; i < size; i++) result[i] = "";
        return result;
    }

    static <T> T[] copyOfRange(T[] array, int from, int to) {
        return Arrays.copyOfRange(array, from, to);
    }

    /** An array of empty strings. */
    static String[] newStringArray(int size) {
        String[] result = new String[size];
        Arrays.fill(result, "");
        return result;
    }

    /** Splits at every separator, keeping empty parts (also a trailing one). */
    static String[] split(String str, String separator) {
        java.util.ArrayList<String> parts = new java.util.ArrayList<>();
        int start = 0, at;
        // Example: split("a,,b,", ",") gives a, "", b, "", because the last add keeps the text
        // after the final separator even when it is empty.
        while ((at = str.indexOf(separator, start)) != -1) {
            parts.add(str.substring(start, at));
            start = at + separator.length();
        }
        parts.add(str.substring(start));
        return parts.toArray(new String[0]);
    }

    static String join(String separator, String[] parts) {
        return String.join(separator, parts);
    }

    /** str[from..to): a negative index counts from the end, and both are kept inside str. */
    static String slice(String str, int from, int to) {
        int len = str.length();
        // With "hello", slice(-3, 5) gives from 2, to 5, "llo"; slice(1, -1) gives to 4, "ell"; a
        // to that is still negative after adding the length yields "".
        if (from < 0) from = Math.max(from + len, 0); else if (from > len) from = len;
        if (to < 0) to += len; else if (to > len) to = len;
        return to > from ? str.substring(from, to) : "";
    }

    static String sliceFrom(String str, int from) {
        return slice(str, from, str.length());
    }

    static String replace(String str, String find, String with) {
        return str.replace(find, with);
    }

    /** A string as its UTF-8 bytes (0..255 each), and back. */
    static int[] stringToBytes(String str) {
        byte[] bytes = str.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        int[] result = new int[bytes.length];
        // & 255 turns Java's signed bytes into 0..255: é encodes as 195, 169.
        for (int i = 0; i < bytes.length; i++) result[i] = bytes[i] & 255;
        return result;
    }

    static String bytesToString(int[] data) {
        byte[] bytes = new byte[data.length];
        // The cast keeps only the low 8 bits, so values outside 0..255 wrap; invalid UTF-8 decodes
        // to the replacement character.
        for (int i = 0; i < data.length; i++) bytes[i] = (byte) data[i];
        return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** obj as a type, or null when it is not one. */
    @SuppressWarnings("unchecked")
    static <T> T cast(Class<T> type, Object obj) {
        return type.isInstance(obj) ? (T) obj : null;
    }

    static void log(String msg) {
        Log.i("wordrings4", msg);
    }

    static void warn(String msg) {
        Log.w("wordrings4", msg);
    }

    static void logError(String msg) {
        Log.e("wordrings4", msg);
    }

    static String stackTrace() {
        return Log.getStackTraceString(new Throwable());
    }

    /** A runtime error: stops the current call chain. */
    static void error(String msg) {
        throw new RuntimeException(msg);
    }
}
