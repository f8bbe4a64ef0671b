package com.valritor.wordrings4;

//
// abstract application
abstract class GameApp {

    //
    // register this instance as the running app
    public final GameApp create() {
        // Only one app may exist; a second create reports an error through Util.error.
        if (GameContext.app != null) {
            Util.error("App has already been created");
        }
        GameContext.app = this;
        GameListener delegate = GameContext.listener = new GameListener().init();
        GameContext.platform.setListener(delegate);
        return this;
    }

    public abstract int onEnter();

    public abstract int onUpdate();

    public abstract int onRender();

    /**
     * Always 0, unlike the other hooks, which subclasses supply.
     */
    public final int onRenderAlternate() { return 0; }

    public abstract int onResume();

    public abstract int onSuspend();

    public abstract int onResize();

    public abstract int onBack();

    public abstract int onClose();

}
