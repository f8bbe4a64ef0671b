/*
 * A JSON value that records a parse failure; setError resets the base, marks type -1 and keeps
 * both texts for display.
 */
package com.valritor.wordrings4;

/**
 * A parse failure (type -1): what was expected, and the text around where it stopped.
 */
class JsonError extends Message {
    String message = "";
    String where = "";

    public final Message setError(String message, String where) {
        // Resets base state before type and the texts are set.
        super.init();
        type = -1;
        this.message = message;
        this.where = where;
        return this;
    }

    @Override
    public final String toDisplayString() {
        // The message comes first and the surrounding text follows on its own line.
        return message + "\n" + where;
    }
}
