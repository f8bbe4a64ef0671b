/*
 * Routes the game's sound calls to one shared SoundManager2, so callers need no reference to it.
 * Loaded sounds come back wrapped in a ValueHolder, which play unwraps. Every call needs setDevice
 * to have run first, since device starts null.
 */
package com.valritor.wordrings4;

/**
 * Static front over the SoundManager2 device that GameListener.onStart sets.
 */
abstract class AudioBackend {
    static SoundManager2 device;

    static void setDevice(SoundManager2 dev) {
        device = dev;
    }

    // Null when the sound cannot be loaded.
    static ValueHolder load(String path) {
        // PathUtils turns the game path into the device's path before loading.
        SoundHandle h = device.loadSound(PathUtils.resolvePath(path));
        return h == null ? null : new ValueHolder().setValue(h);
    }

    // Flag bit 1 loops; a sound that failed to load plays nothing.
    static void play(ValueHolder sound, int slot, int flags) {
        if (sound != null && sound.value != null)
            device.playSound(sound.value, slot, flags);
    }

    static void prepareSlot(int slot, float rate) {
        device.setRate(slot, rate);
    }

    static void setSlotVolume(int slot, float volume) {
        device.setChannelVolume(slot, volume);
    }

    static void stopMusic() {
        device.stopMusic();
    }

    static void pauseMusic() {
        device.pauseMusic();
    }

    static void resumeMusic() {
        device.resumeMusic();
    }

    static void setMusicVolume(float volume) {
        device.setVolume(volume);
    }

    // 0 stopped, 1 playing, 2 paused
    static int getMusicState() {
        return device.getMusicState();
    }
}
