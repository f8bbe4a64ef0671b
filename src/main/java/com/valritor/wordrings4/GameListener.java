/*
 * Connects platform lifecycle callbacks to the game. onStart creates the sprite batch, sound
 * manager and input state, registers them with Gl, AudioBackend and Input, and then starts the
 * game through GameContext. The later callbacks pass key, touch and motion events to the input
 * state and drive GameContext.app through update, render, pause and resume. onStart must run
 * before the other callbacks, because they use the fields it sets.
 */
package com.valritor.wordrings4;

class GameListener extends ApplicationListener {
    SpriteBatch graphics = null;

    SoundManager2 audio = null;

    InputState input = null;

    @Override
    public final void onDiscardGraphics() {
        this.graphics.invalidate();
    }

    /**
     * Every key event reaches the input state. Only kind 1 (down) sends code 432 to onClose and
     * code 416 to onBack.
     */
    @Override
    public final void onKey(int kind, int code) {
        this.input.onKey(kind, code);
        if (kind != 1) {
            return;
        }

        if (code == 432) {
            GameContext.app.onClose();
        } else if (code == 416) {
            GameContext.app.onBack();
        }
    }

    @Override
    public final void onMotion(int kind, int id, float x, float y, float z) {
        this.input.setAccel(kind, id, x, y, z);
    }

    @Override
    public final void onRender() {
        GameContext.refresh(true);
        // If beginFrame returns 0, drawing runs without the Gl begin/end pair. If it returns 2,
        // onRenderAlternate draws instead of onRender; any other value uses onRender.
        int frameCtx = this.graphics.beginFrame();
        if (frameCtx != 0) {
            Gl.beginRender();
        }

        if (frameCtx == 2) {
            GameContext.app.onRenderAlternate();
        } else {
            GameContext.app.onRender();
        }

        if (frameCtx != 0) {
            Gl.endRender();
        }

        this.graphics.flushIfValid();
    }

    @Override
    public final void onResume() {
        // Audio resumes before the app's onResume. onPause does the reverse: the app suspends
        // first, then audio pauses.
        this.audio.resumeAll();
        GameContext.app.onResume();
    }

    @Override
    public final void onStart() {
        // Each device is built and registered before startGame and onEnter run, so it already
        // exists when they use it.
        Gl.setDevice(this.graphics = new SpriteBatch());
        Gl.setFont(null, 32);
        AudioBackend.setDevice(this.audio = new SoundManager2());
        this.input = new InputState().init();
        Input.setDevice(this.input);
        GameContext.refresh(false);
        GameContext.startGame();
        GameContext.app.onEnter();
    }

    @Override
    public final void onPause() {
        GameContext.app.onSuspend();
        this.audio.pauseAll();
    }

    @Override
    public final void onTouch(int kind, int pointer, float x, float y) {
        this.input.setAxis(kind, pointer, x, y);
    }

    @Override
    public final void onUpdate() {
        GameContext.refresh(true);
        this.input.poll();
        GameContext.app.onUpdate();
        // Keys are cleared only after the app's update has run, so events received through onKey
        // are still there for poll and onUpdate in this step.
        this.input.clearKeys();
    }

    public final GameListener init() {
        return this;
    }
}
