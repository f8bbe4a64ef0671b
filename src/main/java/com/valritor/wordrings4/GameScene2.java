package com.valritor.wordrings4;

//
// selection scene with one tile per enabled entry
class GameScene2 extends LayeredScene {
    //
    // selectable tiles
    PanelList tiles = new PanelList().init();

    @Override
    public final boolean isInteractive() {
        // A pending back request is consumed first, and touches are ignored for that frame.
        if (GameState.activeScreen.isBackPressed(false)) {
            GameState.activeScreen.clearBack();
            return true;
        }

        // check if the screen is touched
        if (Input.touchState(0) != 0) {
            for (int i = 0; i < tiles.size(); i++) {
                LabelPanel h = tiles.get(i);
                if (h.containsPoint(Input.touchX(0), Input.touchY(0))) {
                    GameState.soundManager.playSound(0, -1, 1.0f);
                    // padding carries the entry index i that buildLayout stored in it.
                    int lv = h.padding;
                    // Progress is saved and fonts are reloaded only when the entry actually
                    // changes. The cast requires the active screen to be a StartupScreen.
                    if (lv != PuzzleState.languageIndex) {
                        PuzzleState.setLanguage(lv);
                        PuzzleState.saveProgress();
                        // reload language
                        Util.cast(StartupScreen.class, GameState.activeScreen).loadFonts();
                    }
                    GameState.setScreen(new GameScene().buildScene(), true, true);
                    return true;
                }
            }
        }
        return false;
    }

    //
    // create view hierarchy
    public final GameScene2 buildLayout() {
        super.initScene();

        // create a background
        SpriteActor s = new SpriteActor().setTexture(Assets.loadImage("bg_tile_white.png", 1));
        if (Assets.nightMode) {
            s.setTintFromArray(Colors.dark);
        }
        s.setSize(getWidth(), getHeight(), true, true);
        s.setOrigin(0, 0);
        addChild(s);

        // set font
        BitmapFont font = BitmapFont.createFont("fonts/roboto/roboto_black_64_white_language.txt", false);

        // create a tile for each of the 7 entries that is enabled
        float f = MathUtil.min(getContentHeight() / 7 / 1.25f, getContentHeight() * 0.08f);
        float wd = MathUtil.min(5 * f, getWidth() * 0.75f);
        int index = -1;
        for (int i = 0; i < 7; i++) {
            if (PuzzleState.wordLengths[i] == 0) {
                continue;
            }
            index++;
            // When there are more enabled entries than palette colours, the colours start again.
            index = MathUtils.wrap(index, 0, Util.length(Colors.currentPalette) - 1);
            LabelPanel h = new LabelPanel().setup(wd, f, LevelNames.languageNames[i], font, Colors.white, Colors.currentPalette[index]);
            h.padding = i;
            tiles.add(h);
            addChild(h);
        }

        int k = tiles.size();
        // This centers the stack. For example, k = 3 gives offsets -1, 0 and 1 tile pitches.
        float step = (k - 1) * 0.5f;

        // stack the tiles vertically around the content center
        for (int i = 0; i < k; i++) {
            SceneNode cell = tiles.get(i);
            cell.setPosition(getWidth() * 0.5f, getMarginHeight() + getContentHeight() * 0.5f + (i - step) * cell.getHeight() * 1.25f);

        }

        return this;
    }
}
