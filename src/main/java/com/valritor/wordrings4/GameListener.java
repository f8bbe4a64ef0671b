package com.valritor.wordrings4;

class GameListener extends ApplicationListener {
    SpriteBatch screenHelper = null;

    SoundManager2 overlayHelper = null;

    InputState touchHandler = null;

    @Override
    public final void onBack() {
        this.screenHelper.invalidate();
    }

    /**
     * Every key event reaches the input state. Only phase 1 sends code 432 to onClose and code 416
     * to onBack.
     */
    @Override
    public final void onTap(int phase, int tapCount) {
        this.touchHandler.onKey(phase, tapCount);
        if (phase != 1) {
            return;
        }

        if (tapCount == 432) {
            GameContext.screenManager.onClose();
        } else if (tapCount == 416) {
            GameContext.screenManager.onBack();
        }
    }

    @Override
    public final void onTouchHold(int rotation, int triggerCount, float lat, float lon, float alt) {
        this.touchHandler.setAccel(rotation, triggerCount, lat, lon, alt);
    }

    /**
     * A beginFrame result of 0 skips the Gl begin and end calls but still renders. A result of 2
     * selects onRenderAlternate.
     */
    @Override
    public final void onStop() {
        GameContext.refresh(true);
        int frameCtx = this.screenHelper.beginFrame();
        if (frameCtx != 0) {
            Gl.beginRender();
        }

        if (frameCtx == 2) {
            GameContext.screenManager.onRenderAlternate();
        } else {
            GameContext.screenManager.onRender();
        }

        if (frameCtx != 0) {
            Gl.endRender();
        }

        this.screenHelper.flushIfValid();
    }

    @Override
    public final void onResume() {
        this.overlayHelper.resumeAll();
        GameContext.screenManager.onResume();
    }

    /**
     * Graphics, audio and input devices are registered before startGame and the first onEnter.
     */
    @Override
    public final void onStart() {
        Gl.setDevice(this.screenHelper = new SpriteBatch());
        Gl.setFont(null, 32);
        SoundManager2 soundHelper = new SoundManager2();
        this.overlayHelper = soundHelper;
        AudioBackend.setDevice(soundHelper);
        this.touchHandler = new InputState().init();
        Input.setDevice(this.touchHandler);
        GameContext.refresh(false);
        GameContext.startGame();
        GameContext.screenManager.onEnter();
    }

    /**
     * Screens are suspended before sounds pause; onResume restores sounds first.
     */
    @Override
    public final void onPause() {
        GameContext.screenManager.onSuspend();
        this.overlayHelper.pauseAll();
    }

    @Override
    public final void onTouchDown(int pointerID, int pointerCount, float x_position, float y_position) {
        this.touchHandler.setAxis(pointerID, pointerCount, x_position, y_position);
    }

    /**
     * Keys are cleared only after onUpdate, so each press reaches one update.
     */
    @Override
    public final void onTouchUp() {
        GameContext.refresh(true);
        this.touchHandler.poll();
        GameContext.screenManager.onUpdate();
        this.touchHandler.clearKeys();
    }

    public final GameListener init() {
        return this;
    }
}
