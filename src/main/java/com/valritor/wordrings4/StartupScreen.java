/*
 * Startup screen whose onEnter sets up the game in a fixed order. It loads sounds and seeds the
 * random generator, starts the ad loader and ad manager, and reads the purchase and night-mode
 * flags from saved data. It then builds the first scene and shows it through GameState.setScreen,
 * and finally creates the store manager and asks it to refresh product IDs taken from PuzzleState
 * word names. Fonts are loaded only on the branch that builds GameScene.
 */
package com.valritor.wordrings4;

class StartupScreen extends BaseApp {
    @Override
    public final int onEnter() {
        StartupScreen startupScreen = this;
        // The base onEnter runs before anything here, ahead of the sound and scene setup.
        super.onEnter();
        GameBootstrap.ratingMode = 1;
        startupScreen.loadSounds();
        AdLoader localTask = new AdLoader();
        GameBootstrap.adLoader = localTask.setUrl("com.valritor.wordrings4.1");
        GameBootstrap.adLoader.sendRequest();
        // The saved hadIAP flag defaults to false when absent and is stored in
        // GameBootstrap.loaded.
        GameBootstrap.loaded = GameState.saveData.getBool("hadIAP", false);
        AdManager localAdManager = new AdManager();
        LevelHolder.manager = localAdManager;
        LevelHolder.manager.initialize("ca-app-pub-0000000000000000~0000000000", "ca-app-pub-0000000000000000/0000000000", null);

        // Night mode is applied before any scene is built, because layout code such as
        // GameScreen2.layout reads Assets.nightMode when choosing tints.
        Assets.applyNightMode(GameState.saveData.getBool("nightMode", false));
        LayeredScene localLayeredScene;
        // A negative languageIndex builds GameScene2 and loads no fonts here. Any other index loads
        // its font set before GameScene is built.
        if(PuzzleState.languageIndex < 0) {
            localLayeredScene = new GameScene2().buildLayout();
        }
        else {
            startupScreen.loadFonts();
            localLayeredScene = new GameScene().buildScene();
        }
        // Activates the new scene and deactivates any scene shown before it.
        GameState.setScreen(localLayeredScene, true, true);
        StoreCallback localCallback = new StoreCallback();
        StoreManager localStoreManager = new StoreManager();
        // The store manager is created with its callback attached before product IDs are set and
        // refresh is called.
        ScreenHolder.textures = localStoreManager.setListener(localCallback.init());
        String[] arrayOfString = PuzzleState.getWordNames();
        ScreenHolder.textures.setProductIds(arrayOfString, 1);
        ScreenHolder.textures.refresh();
        return 0;
    }

    public final StartupScreen setup() {
        // Runs the base init and returns this so calls can be chained.
        StartupScreen startupScreen = this;
        super.init();
        return startupScreen;
    }

    /**
     * defaultFont is built only on the first call. smallFont and labelFont are rebuilt on
     * every call so they follow the current languageIndex.
     */
    public final void loadFonts() {
        String str2;
        String str1;
        // The language index picks the paths for the small and label fonts; the default font path
        // is fixed.
        int i = PuzzleState.languageIndex;

            // index 2 uses the Cyrillic glyph sets, everything else the European ones
            if(i == 2) {
                str1 = "fonts/roboto/roboto_black_70_white_cyr.txt";
                str2 = "fonts/opensans/opensans_64_white_cyr_lowcase.txt";
            }
            else {
            str1 = "fonts/roboto/roboto_black_64_white_euro.txt";
            str2 = "fonts/opensans/opensans_64_white_euro_lowcase.txt";
            }

        if(Fonts.defaultFont == null) {
            Fonts.defaultFont = BitmapFont.createFont("fonts/roboto/roboto_light_35_white_combined.txt", false);
            // Each font gets its own spacing through a fresh Vec2, with only y set.
            Vec2 localVec2 = new Vec2().getInstance();
            localVec2.y = -6;
            Fonts.defaultFont.setSpacing(localVec2);
            }
           Fonts.smallFont = BitmapFont.createFont(str1, false);
           Vec2 localVec2 = new Vec2().getInstance();
           localVec2.y = -14;
           Fonts.smallFont.setSpacing(localVec2);
           GameBootstrap.labelFont = BitmapFont.createFont(str2, false);
           localVec2 = new Vec2().getInstance();
           localVec2.y = -18;
           GameBootstrap.labelFont.setSpacing(localVec2);
    }

    public final void loadSounds() {
      // The shared random seed is set from the current time here, before any scene is built, so
      // draws such as revealHint's starting word depend on it.
      RandomUtil.seed = ScreenMetrics.now();
        // Registers four sounds under IDs 0 to 3, each with the same number passed as its third
        // argument.
        GameState.soundManager.addSound(0, "sounds/click2.ogg", 0, 1);
        GameState.soundManager.addSound(1, "sounds/chime.ogg", 1, 1);
        GameState.soundManager.addSound(2, "sounds/bounce.ogg", 2, 1);
        GameState.soundManager.addSound(3, "sounds/rotation.ogg", 3, 1);
    }
}
