package com.valritor.wordrings4;

abstract class GameContext {
    static GameApp screenManager;
    static GameListener audio;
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
        ActionMarker[] plist = platform.getPointers();

       // Startup runs before the pointer check below, so it happens even when that check throws.
       new StartupTask().run();

        TileList plistvec = new TileList().self();
        // Any pointer entry aborts startup with a NullPointerException.
        if (Util.length(plist) > 0)
            throw new NullPointerException();

        // plistvec is never filled, so tiles becomes an empty array.
        GameContext.tiles = plistvec.toArray();

        platform.getTouchInput();
        GameContext.board = new Point().setPosition(GameContext.getWidth(), GameContext.getHeight());
    }

    public static String getText()
    {

        final String name = platform.getName();
        return name;
    }

    public static String translate(String path) {
        String pathdir = PathUtils.resolvePath(path);
        String defstr = platform.readText(pathdir);
        return defstr;
    }

    public static int getMode() {
        return platform.getElapsedMillis();
    }

    public static void showMessage(String Text) {
        platform.playSound(Text);
    }

    public static void showNotice(String text) {
        platform.loadSound(text);
    }

    public static void setZoom(int mode)
    {
        GameContext.zoom = mode;
        platform.setOrientation(mode);
    }

    /**
     * width receives the platform height and height the platform width. The early-return test uses
     * the same crossing, so an unchanged screen returns early. onResize runs only when force is
     * set.
     */
    public static void refresh(boolean force)
    {
        int nh1 = platform.getHeight();
        int nw = platform.getWidth();
        if ((nh1 == GameContext.width) && (nw == GameContext.height))
            return;

        GameContext.width = nh1;
        GameContext.height = nw;
        
        if ((force))
        {
            screenManager.onResize();
        }
    }
}
