/*
 * Every failure is a RuntimeException with the given message. raise and checkAtLeast are other
 * names for fail and check.
 */
package com.valritor.wordrings4;

/**
 * The lists' failures: a bad index, a target array that is too small.
 */
abstract class Errors {
    static void fail(String msg) {
        throw new RuntimeException(msg);
    }

    static void raise(String msg) {
        fail(msg);
    }

    /** Fails unless length is at least needed. */
    static void check(int length, int needed, String msg) {
        // Equal values pass: check(3, 3, m) returns normally.
        if (length < needed) fail(msg);
    }

    static void checkAtLeast(int length, int needed, String msg) {
        check(length, needed, msg);
    }
}
