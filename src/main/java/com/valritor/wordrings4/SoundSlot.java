/*
 * Holds a sound handle, the slot id playSound uses for slot -1, and a base volume.
 */
package com.valritor.wordrings4;

class SoundSlot {
    ValueHolder sound;
    int id;
    float volume;

    SoundSlot() {
        sound = null;
        id = 0;
        volume = 0.0f;
    }

    public final SoundSlot setSound(ValueHolder s, int i, float v) {
        sound = s;
        id = i;
        volume = v;
        return this;
    }
}
