/*
 * Maps every game input query onto one shared InputState device: pad buttons and touches are
 * folded into one key-code space, hit calls return a press count, and state calls return 1 or 0.
 */
package com.valritor.wordrings4;

/**
 * Static front over the InputState device. Keys 256 + 32 * unit + button are pad buttons and
 * 384 + i is touch i. The state calls also count a press made this frame, so a tap whose down
 * and up both come before the next update still reads as down.
 */
abstract class Input {
    static InputState instance;

    /**
     * Must run before any query, since every call dereferences instance.
     */
    static void setDevice(InputState device) {
        instance = device;
    }

    // The game shows no soft keyboard, so there is no mode to set.
    static void setInputMode(int mode) {
    }

    static int keyHit(int key) {
        return instance.getKeyCount(key);
    }

    static int keyState(int key) {
        // Example: a tap pressed and released within one frame has isKeyDown false but a count of
        // 1, so this returns 1.
        return instance.isKeyDown(key) || instance.getKeyCount(key) > 0 ? 1 : 0;
    }

    static int buttonHit(int button, int unit) {
        // Button 3 on unit 1 gives 256 + 32 + 3 = 291; units 0 to 3 stay below 384, where touch
        // codes begin.
        return keyHit(256 + 32 * unit + button);
    }

    static int buttonState(int button, int unit) {
        return keyState(256 + 32 * unit + button);
    }

    static int touchHit(int i) {
        // Touch 2 gives key 386.
        return keyHit(384 + i);
    }

    static int touchState(int i) {
        return keyState(384 + i);
    }

    static float touchX(int i) {
        return instance.getAxisX(i);
    }

    static float touchY(int i) {
        return instance.getAxisY(i);
    }
}
