package com.valritor.wordrings4;

/**
 * Message holding an int. setValue re-initialises the base, sets type 4 and stores the value. The
 * accessors return it as a float, an int or decimal text.
 */
class IntValue extends Message {

    int value = 0;

    @Override
    public final float asFloat() {
        return (float)value;
    }

    @Override
    public final int asInt() {
        return value;
    }

    @Override
    public final String toDisplayString() {
        return String.valueOf(value);
    }

    public final IntValue setValue(int value) {
        super.init();
        this.type = 4;
        this.value = value;
        return this;
    }
}
