/*
 * Base JSON value: every default returns an empty string, 0 or false, so a subclass overrides only
 * the readings its type supports.
 */
package com.valritor.wordrings4;

/**
 * A JSON value. type tells which: -1 parse error, 1 object, 2 array, 3 float, 4 int, 5 string,
 * 6 boolean, 7 null, 9 punctuation (no data). toJson gives JSON text, toDisplayString plain text
 * (a string without quotes); for numbers the two are the same.
 */
class Message {
    int type = 0;

    public Message init() {
        return this;
    }

    public String toJson() {
        // Subclasses whose JSON text differs from their display text, such as objects, override
        // this.
        return toDisplayString();
    }

    public String toDisplayString() {
        return "";
    }

    public float asFloat() {
        return 0;
    }

    public int asInt() {
        return 0;
    }

    public boolean getValue() {
        // The boolean reading, false unless a subclass overrides it.
        return false;
    }
}
