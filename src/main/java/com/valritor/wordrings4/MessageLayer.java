package com.valritor.wordrings4;

class MessageLayer extends ListBase {
    public final MessageLayer initialize() {
        super.init();
        return this;
    }

    /**
     * Stores a sound loaded from path str in slot i, with i2 and f.
     */
    public final void addMessage(int i, String str, int i2, float f) {
        set(i, new SoundSlot().setSound(SoundLoader.load(str), i2, f));
    }
}
