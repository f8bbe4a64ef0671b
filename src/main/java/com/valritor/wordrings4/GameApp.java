package com.valritor.wordrings4;

//
// abstract application
abstract class GameApp {

    //
    // register this instance as the running app
    public final GameApp create() {
        // Only one app may exist; a second create reports an error through Util.error.
        if (AppState.app != null) {
            Util.error("App has already been created");
        }
        AppState.app = this;
        AppDelegate delegate = AppState.delegate = new AppDelegate().init();
        AppState.runtime.setDelegate(delegate);
        return this;
    }

    public abstract int getPlatform();

    public abstract int getMode();

    public abstract int getOrientation();

    /**
     * Always 0, unlike the other getters, which subclasses supply.
     */
    public final int getDefault() { return 0; }

    public abstract int getWidth();

    public abstract int getStatus();

    public abstract int getHeight();

    public abstract int getDensity();

    public abstract int getFrameRate();

}
