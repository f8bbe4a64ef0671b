package com.valritor.wordrings4;

/**
 * Message holding float text that is parsed only when first read. setText stores the text with
 * type 3 and marks it dirty. Each accessor then parses it at most once through parseIfDirty.
 */
class LazyFloatValue extends Message {
    String text = "";
    boolean dirty = false;
    float value = 0.0f;

    @Override
    public final float asFloat() {
        parseIfDirty();
        return this.value;
    }

    @Override
    public final int asInt() {
        parseIfDirty();
        return (int) this.value;
    }

    @Override
    public final String toDisplayString() {
        parseIfDirty();
        return String.valueOf(this.value);
    }

    public final void parseIfDirty() {
        if (this.dirty) {
            // Surrounding whitespace is trimmed first. If Float.parseFloat rejects the text,
            // NumberFormatException is thrown and dirty stays true, so the next read tries again.
            this.value = Float.parseFloat(this.text.trim());
            this.dirty = false;
        }
    }

    public final LazyFloatValue setText(String text) {
        super.init();
        this.type = 3;
        this.text = text;
        this.dirty = true;
        return this;
    }
}
