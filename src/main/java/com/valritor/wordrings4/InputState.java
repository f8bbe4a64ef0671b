/*
 * Keeps input state in 512 key slots: keyDown holds the held state, and keyCounts/keyList hold the
 * presses since the last clearKeys. Keyboard keys arrive through onKey. Pad buttons are mirrored
 * by poll into slots 256 to 383, and axis press events into slots from 384. The caller is expected
 * to poll and feed events each frame, read the counts, then call clearKeys. Commands and axis
 * values are stored separately.
 */
package com.valritor.wordrings4;

// =============================================================================
// InputState — key, pad button, axis and accelerometer state.
// =============================================================================
class InputState {
    /**
     * Must run before poll, which dereferences all four pads.
     */
    public final InputState init() {
        for (int i = 0; i < 4; i++)
            pads[i] = new PadState().init();
        return this;
    }

    PadState pads[] = new PadState[4];

    // Polls each pad and mirrors its buttons into key slots from 256 upwards.
    public final void poll()
    {
        for (int p = 0; p < 4; p++)
        {
            PadState pp = this.pads[p];
            // Stops at the first pad that fails to report, so later pads are not polled that
            // frame.
            if (!(Platform.getInstance().pollJoystick(p, pp.axisX, pp.axisY, pp.axisZ, pp.buttons)))
                return;

            for (int b = 0; b < 32; b++)
            {
                // For example, pad 1 button 3 maps to 1 * 32 + 256 + 3 = 291.
                int key = p * 32 + 256 + b;

                if (pp.buttons[b])
                {
                    // Only fire on key-down edge
                    if (!this.keyDown[key])
                    {
                        this.keyDown[key] = true;
                        pressKey(key);
                    }
                }
                else
                {
                    this.keyDown[key] = false;
                }
            }
        }
    }

    boolean[] keyDown = new boolean[512];
    int keyCount = 0;
    /**
     * Holds at most 33 presses per frame. pressKey drops further presses without counting them.
     */
    int[] keyList = new int[33];
    int[] keyCounts = new int[512];

    public final void pressKey(int key)
    {
        if ((this.keyCount == Util.length(this.keyList)))
            return;

        // Counts presses of this key since clearKeys, while keyDown keeps the held state across
        // frames.
        this.keyCounts[key]++;
        this.keyList[this.keyCount] = key;
        this.keyCount++;
    }

    /**
     * Resets only the counts of keys listed in keyList, so the cost follows the number of presses.
     * keyDown is left unchanged.
     */
    public final void clearKeys()
    {
        int i = 0;
        while ((i < this.keyCount))
        {
            this.keyCounts[this.keyList[i]] = 0;
            i++;
        }

        this.keyCount = 0;
        this.eventCount = 0;
        this.commandCount = 0;
    }

    public final boolean isKeyDown(int keyCode)
    {
        // Key 0 and out-of-range codes always read as not down.
        if ((keyCode <= 0) || (keyCode >= 512))
            return false;
        return this.keyDown[keyCode];
    }

    public final int getKeyCount(int keyCode)
    {
        if ((keyCode <= 0) || (keyCode >= 512))
            return 0;
        return this.keyCounts[keyCode];
    }

    int eventCount = 0;
    int commandCount = 0;
    int[] commands = new int[32];

    // type 1: key down, 2: key up, 3: queued command. Keys 1 and 384 mirror each other.
    public final void onKey(int type, int keyCode)
    {
        if (type == 1)
        {
            // A repeated key-down while the key is held is ignored, so each hold counts one press.
            if (!this.keyDown[keyCode])
            {
                this.keyDown[keyCode] = true;
                pressKey(keyCode);
                if (keyCode == 1)
                {
                    this.keyDown[384] = true;
                    pressKey(384);
                }
                else if (keyCode == 384)
                {
                    this.keyDown[1] = true;
                    pressKey(1);
                }
            }
        }
        else if (type == 2)
        {
            if (this.keyDown[keyCode])
            {
                this.keyDown[keyCode] = false;
                if (keyCode == 1)
                    this.keyDown[384] = false;
                else if (keyCode == 384)
                    this.keyDown[1] = false;
            }
        }
        else if (type == 3)
        {
            // Commands beyond 32 are dropped until clearKeys resets commandCount.
            if (this.commandCount < Util.length(this.commands))
            {
                this.commands[this.commandCount] = keyCode;
                this.commandCount++;
            }
        }
    }

    public final void setAccel(int sensorType, int sensorId, float x, float y, float z)
    {
        // Only sensor type 10 is stored, and sensorId is ignored.
        if (sensorType == 10)
        {
            this.accelX = x;
            this.accelY = y;
            this.accelZ = z;
        }
    }

    float stickX = 0f;
    float stickY = 0f;
    float axisX[] = new float[32];
    float axisY[] = new float[32];
    float accelX = 0f;
    float accelY = 0f;
    float accelZ = 0f;

    /**
     * Ids outside 0 to 31 read as 0.
     */
    public final float getAxisX(int axisId)
    {
        if ((axisId < 0) || (axisId >= 32))
            return 0f;
        return this.axisX[axisId];
    }

    public final float getAxisY(int axisId)
    {
        if ((axisId < 0) || (axisId >= 32))
            return 0f;
        return this.axisY[axisId];
    }

    /**
     * Type 7 presses key axisId + 384 and then also stores the axis values. Type 8 releases that
     * key and returns. Type 9 only stores the values. Any other type is ignored. For example,
     * axisId 2 maps to key 386. Axis 0 is also copied into stickX and stickY.
     */
    public final void setAxis(int padType, int axisId, float x, float y)
    {
        if (padType == 7)
        {
            onKey(1, axisId + 384);
        }
        else if (padType == 8)
        {
            onKey(2, axisId + 384);
            return;
        }
        else if (padType != 9)
        {
            return;
        }

        this.axisX[axisId] = x;
        this.axisY[axisId] = y;

        if (axisId == 0)
        {
            this.stickX = x;
            this.stickY = y;
        }
    }
}
