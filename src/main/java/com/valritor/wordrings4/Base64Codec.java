/*
 * Converts between int arrays of byte values and Base64 text using Android's Base64, one array
 * element per byte.
 */
package com.valritor.wordrings4;

import android.util.Base64;

/**
 * Standard Base64 of byte values held as ints (0..255), without line breaks.
 */
abstract class Base64Codec {

    public static String encode(int[] data) {
        byte[] bytes = new byte[data.length];
        // The cast keeps the low 8 bits, so 200 becomes the byte -56.
        for (int i = 0; i < data.length; i++) bytes[i] = (byte) data[i];
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static int[] decode(String text) {
        byte[] bytes = Base64.decode(text, Base64.NO_WRAP);
        int[] data = new int[bytes.length];
        // Masking undoes the sign, so the byte -56 reads back as 200.
        for (int i = 0; i < bytes.length; i++) data[i] = bytes[i] & 255;
        return data;
    }
}
