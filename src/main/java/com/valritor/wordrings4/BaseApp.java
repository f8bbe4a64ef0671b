/*
 * Runs one frame of the current scene in a fixed order: network tasks, then the scene's input,
 * then its actions, with the draw in onRender. A back request is kept for the length of one
 * update. The sound manager is made in onEnter, so sound calls need onEnter to have run.
 */
package com.valritor.wordrings4;

/**
 * The app object: each frame it runs the current scene's input and actions and the queued
 * network tasks, then draws the scene. It also holds the back request that the back key sets.
 */
abstract class BaseApp extends GameApp {

    boolean backPressed;

    public final BaseApp init() {
        // Runs create before returning this, so set-up can chain.
        create();
        return this;
    }

    /** Creates the one sound manager, with the switches as saved. */
    @Override
    public int onEnter() {
        GameState.soundManager = new SoundManager().getInstance();
        // The setters would save again, so the saved values go straight into the fields.
        GameState.soundManager.soundEnabled = GameState.saveData.getBool("sound_enabled", true);
        GameState.soundManager.musicEnabled = GameState.saveData.getBool("music_enabled", true);
        return 0;
    }

    @Override
    public int onUpdate() {
        NetworkManager.update();
        // The scene reads its input here; the boolean result is not needed.
        GameState.currentScreen.isInteractive();
        // Actions advance one frame at the target rate.
        GameState.currentScreen.updateActions(1000 / GameState.targetFps);
        // A back request not taken in this frame is dropped, like the keys.
        backPressed = false;
        return 0;
    }

    @Override
    public int onRender() {
        GameState.currentScreen.draw();
        return 0;
    }

    @Override
    public int onResume() {
        return 0;
    }

    @Override
    public int onSuspend() {
        return 0;
    }

    @Override
    public int onResize() {
        GameState.currentScreen.onResize();
        return 0;
    }

    @Override
    public int onBack() {
        // Only sets the flag, which lasts until the end of the next onUpdate.
        backPressed = true;
        return 0;
    }

    @Override
    public int onClose() {
        return 0;
    }

    /** Whether back was pressed; true only looks, false also takes the request. */
    public final boolean isBackPressed(boolean peek) {
        boolean pressed = backPressed;
        if (!peek) {
            backPressed = false;
        }
        return pressed;
    }

    public final void clearBack() {
        // Drops a pending request, so a later check in the same frame sees none.
        backPressed = false;
    }

    /** Back on the first scene leaves the app. */
    public final void update() {
        GameContext.platform.exit();
    }

    /** A scene swap needs nothing more from the app. */
    public final void beginTransition(boolean b) {
    }

    public final void endTransition(boolean b) {
    }
}
