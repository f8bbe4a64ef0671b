/*
 * Snapshot of one pad: 32 axis triples and 32 button flags in arrays allocated once with the
 * object.
 */
package com.valritor.wordrings4;

/**
 * One pad's axes and its 32 buttons, filled by Platform.pollJoystick.
 */
class PadState {
    float[] axisX = new float[32];
    float[] axisY = new float[32];
    float[] axisZ = new float[32];
    boolean[] buttons = new boolean[32];

    public final PadState init() {
        return this;
    }
}
