/*
 * check never returns normally: every call throws IllegalArgumentException naming the value.
 */
package helpers;

/**
 * Guards of the runtime's generic code.
 */
public final class Guards {
    /** Boxed values of this kind cannot be compared: always fails. */
    public static void check(Object value) {
        throw new IllegalArgumentException("Cannot compare " + value);
    }
}
