/*
 * Wraps a JSON token in a message of type 9 whose display text is fixed.
 */
package com.valritor.wordrings4;

class NonDataMessage extends Message {
    JsonToken payload = null;

    @Override
    public final String toDisplayString() {
        return "Non Data";
    }

    public final NonDataMessage setToken(JsonToken payload) {
        super.init();
        type = 9;
        this.payload = payload;
        return this;
    }
}
