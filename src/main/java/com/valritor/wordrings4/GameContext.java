/*
 * Static hub for the app, listener and platform, the cached screen size, and startup tiles and
 * board data. Most methods pass straight through to the platform. startGame queries display modes,
 * runs StartupTask, throws if any mode is returned, then stores an empty tile array and a board
 * Point from the cached size. refresh keeps width and height in sync with the platform and calls
 * app.onResize only on forced changes.
 */
package com.valritor.wordrings4;

abstract class GameContext {
    static GameApp app;
    static GameListener listener;
    static Platform platform;
    static int width = 0;
    static int height = 0;
    static Point[] tiles = null;
    static Point board = null;
    static int zoom;

    public static int getHeight() {
        return height;
    }

    public static int getWidth() {
        return width;
    }

    public static void clearLog() {
        Util.log("");
    }

    public static void startGame()
    {
        ActionMarker[] plist = platform.getDisplayModes();

       new StartupTask().run();

        TileList plistvec = new TileList().self();
        // Any pointer entry aborts startup with a NullPointerException.
        if (Util.length(plist) > 0)
            throw new NullPointerException();

        // plistvec is never filled, so tiles is always a zero-length array here.
        GameContext.tiles = plistvec.toArray();

        platform.getDesktopMode();
        // Uses the cached width and height, which stay 0 until refresh has run.
        GameContext.board = new Point().setPosition(GameContext.getWidth(), GameContext.getHeight());
    }

    public static String loadState()
    {
        return platform.loadState();
    }

    public static String translate(String path) {
        return platform.readText(PathUtils.resolvePath(path));
    }

    /**
     * Returns the platform's elapsed milliseconds.
     */
    public static int getMode() {
        return platform.getElapsedMillis();
    }

    public static void openUrl(String url) {
        platform.openUrl(url);
    }

    public static void saveState(String text) {
        platform.saveState(text);
    }

    /**
     * Stores the mode and forwards it to the platform as the orientation.
     */
    public static void setZoom(int mode)
    {
        GameContext.zoom = mode;
        platform.setOrientation(mode);
    }

    /**
     * Reads the platform size; an unchanged screen returns early. onResize runs only when force
     * is set.
     */
    public static void refresh(boolean force)
    {
        int nw = platform.getWidth();
        int nh = platform.getHeight();
        if ((nw == GameContext.width) && (nh == GameContext.height))
            return;

        // Stored even when force is false. A later forced call with the same size then returns
        // early and never calls onResize.
        GameContext.width = nw;
        GameContext.height = nh;
        
        if ((force))
        {
            app.onResize();
        }
    }
}
