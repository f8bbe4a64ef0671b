/*
 * The JSON null value: asNull marks it type 7, and it prints as null in both text forms, because
 * toJson defaults to the display string.
 */
package com.valritor.wordrings4;

class JsonNull extends Message {

    public final Message asNull() {
        super.init();
        type = 7;
        return this;
    }

    @Override
    public final String toDisplayString() {
        return "null";
    }
}
