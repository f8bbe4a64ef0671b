package com.valritor.wordrings4;

class NonDataMessage extends Message {
    JsonToken payload = null;

    @Override
    public final String getTypeName() {
        return "Non Data";
    }

    public final NonDataMessage withPayload(JsonToken payload) {
        super.self();
        // Sets type 9 and keeps the given payload token.
        type = 9;
        this.payload = payload;
        return this;
    }
}
