/*
 * Two static int arrays, table and sizes, with no code of their own.
 */
package com.valritor.wordrings4;

/**
 * Only read into other fields (initConfig).
 */
abstract class Words {
    static int[] table;
    static int[] sizes;
}
