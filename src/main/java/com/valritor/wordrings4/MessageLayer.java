package com.valritor.wordrings4;

class MessageLayer extends RedBlackTree {
    public final MessageLayer initialize() {
        super.self();
        return this;
    }

    // Sound keys are small ints, so the difference cannot overflow.
    @Override
    public final int compare(int key, int y_key) {
        return key - y_key;
    }

    /**
     * Stores a sound loaded from path str in slot i, with i2 and f.
     */
    public final void addMessage(int i, String str, int i2, float f) {
        put(i, new SoundSlot().setSound(AudioBackend.load(str), i2, f));
    }
}
