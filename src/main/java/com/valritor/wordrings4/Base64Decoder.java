/*
 * Holds an alphabet string and an int table as shared static fields.
 */
package com.valritor.wordrings4;

/**
 * Only assigned (initConfig).
 */
abstract class Base64Decoder {
    static String alphabet;
    static int[] table;
}
