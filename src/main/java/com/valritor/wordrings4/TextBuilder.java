/*
 * Wraps a StringBuilder; withCapacity must be called first, since append and build use the buffer
 * it creates.
 */
package com.valritor.wordrings4;

class TextBuilder {
    StringBuilder text;

    public final TextBuilder withCapacity(int capacity) {
        text = new StringBuilder(capacity);
        return this;
    }

    public final void append(String s) {
        text.append(s);
    }

    public final String build() {
        return text.toString();
    }
}
