/*
 * A mutable string holder; setValue returns this, so the box can be made and filled in one
 * expression.
 */
package com.valritor.wordrings4;

/**
 * A boxed string (a token's text, a letter in a list); not a JSON value.
 */
class JsonString {
    String value = "";

    public final JsonString setValue(String value) {
        this.value = value;
        return this;
    }

    public final String getValue() {
        return value;
    }
}
