/*
 * Shows the level list: a header with a back arrow and title above a scroll panel. The panel holds
 * one button per ring, coloured in turn from the current palette. Touching an unlocked button
 * builds a GameScreen, switches to it and starts that level, replaying completed levels in bonus
 * mode. Escape, the back button or the arrow return to the main menu. At build time the list
 * scrolls to bring the first locked ring, or an unfinished last ring, into view.
 */
package com.valritor.wordrings4;

class LevelSelectScreen extends LayeredScene implements TouchListener {
    SceneNode leftArrowButton = null;
    ScrollPanel levelList = null;

    @Override
    public final void onTouch(int i, SceneNode node, float f, float f2) {
        LevelButton levelButton = Util.cast(LevelButton.class, node);
        if (levelButton.locked) {
            return;
        }
        GameState.soundManager.playSound(0, -1, 1.0f);
        // buildLayout must run before setLevel, because setLevel uses the progress bar, hint menu
        // and input panels that buildLayout creates.
        GameScreen screen = new GameScreen().buildLayout();
        GameState.setScreen(screen, true, true);
        boolean z = levelButton.completed;
        int i2 = levelButton.levelIndex;
        // Completed levels start in bonus mode, which leaves saved progress unchanged.
        if (z) {
            screen.setLevel(i2, true);
        } else {
            screen.setLevel(i2, false);
        }
    }

    @Override
    public final boolean isInteractive() {
        if (super.isInteractive()) {
            return true;
        }
        // Escape key, controller button or back request returns to the main menu
        if (Input.keyHit(27) != 0 || Input.buttonHit(6, 0) != 0 || GameState.activeScreen.isBackPressed(false)) {
            openMainMenu();
            return true;
        } else if (this.levelList.isInteractive()) {
            return true;
        } else {
            if (Input.touchHit(0) != 0 && this.leftArrowButton.containsPoint(Input.touchX(0), Input.touchY(0))) {
                GameState.soundManager.playSound(0, -1, 1.0f);
                openMainMenu();
            }
            return false;
        }
    }

    public final LevelSelectScreen buildLayout() {
        super.initScene();
        SpriteActor spriteActor = new SpriteActor().setTexture(Assets.loadImage("bg_tile_white.png", 1));
        if (Assets.nightMode) {
            spriteActor.setTintFromArray(Colors.dark);
        }
        spriteActor.setSize(getWidth(), getHeight(), true, true);
        spriteActor.setOrigin(0.0f, 0.0f);
        addChild(spriteActor);
        // Header height is 6.5% of content height. It also sizes the arrow box and sets where the
        // list starts.
        float contentHeight = getContentHeight() * 0.065f;
        SceneNode header = new SceneNode().init();
        header.setSize(getWidth(), contentHeight, true, true);
        header.setOrigin(0.0f, 0.0f);
        header.setPosition(0.0f, getMarginHeight());
        addChildAt(header, 1);
        SpriteActor spriteActor2 = new SpriteActor().setTexture(Assets.loadImage("bg_tile_white.png", 1));
        if (Assets.nightMode) {
            spriteActor2.setTintFromArray(Colors.dark);
        }
        // Sized to header plus margin and anchored by origin y 1 at the header's height, so it
        // reaches from the header's far edge back across the header and the margin.
        spriteActor2.setSize(getWidth(), getMarginHeight() + contentHeight, true, true);
        spriteActor2.setOrigin(0.0f, 1.0f);
        spriteActor2.setPosition(0.0f, header.getHeight());
        header.addChild(spriteActor2);
        this.leftArrowButton = new SceneNode().init();
        this.leftArrowButton.setSize(contentHeight, contentHeight, true, true);
        this.leftArrowButton.setOrigin(0.0f, 0.0f);
        header.addChild(this.leftArrowButton);
        SpriteActor spriteActor3 = new SpriteActor().setTexture(Assets.loadImage("arrow_left.png", 1));
        spriteActor3.setUniformSize((this.leftArrowButton.getHeight() * 0.75f) / spriteActor3.getHeight(), true, true);
        spriteActor3.setPosition(this.leftArrowButton.getWidth() * 0.5f, this.leftArrowButton.getHeight() * 0.5f);
        if (Assets.nightMode) {
            spriteActor3.setTintFromArray(Colors.white);
        } else {
            spriteActor3.setTintFromArray(Colors.darkGray);
        }
        this.leftArrowButton.addChild(spriteActor3);
        TextLabel title = new TextLabel().init(LevelNames.chooseLevelLabels[PuzzleState.languageIndex], Fonts.smallFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
        title.setUniformSize((0.7f * contentHeight) / title.getHeight(), true, true);
        title.setPosition(header.getWidth() * 0.5f, header.getHeight() * 0.5f);
        if (Assets.nightMode) {
            title.setTintArray(Colors.white);
        } else {
            title.setTintArray(Colors.darkGray);
        }
        header.addChild(title);
        ScrollPanel scrollPanel = new ScrollPanel();
        // The list is 85% of the width and centred. It starts at margin plus 1.12 header heights
        // and takes the remaining content height.
        this.levelList = scrollPanel.init(0, this, getWidth() * 0.85f, getContentHeight() - (contentHeight * 1.12f), true);
        this.levelList.setOrigin(0.5f, 0.0f);
        this.levelList.setPosition(getWidth() * 0.5f, getMarginHeight() + (contentHeight * 1.12f));
        addChild(this.levelList);
        int i = 0;
        int i2 = 0;
        int i3 = -1;
        LevelButton levelButton = null;
        while (i < PuzzleState.getRingCount()) {
            // The colour index wraps, so once the colours run out the next button starts again at
            // the first one.
            i2 = MathUtils.wrap(i2, 0, Util.length(Colors.currentPalette) - 1);
            levelButton = new LevelButton().setup(i, this.levelList.getWidth(), getContentHeight() * 0.12f, Colors.currentPalette[i2]);
            this.levelList.addItem(levelButton);
            i2 = MathUtils.wrap(i2 + 1, 0, Util.length(Colors.currentPalette) - 1);
            // i3 holds the first ring whose isRingUnlocked is 0; once it is set, no later button
            // scrolls the list. If none is found, the list scrolls to the last ring when that
            // ring's progress is below its letter count.
            if (i3 < 0) {
                if (PuzzleState.isRingUnlocked(i) == 0) {
                    scrollToLevel(levelButton);
                    i3 = i;
                } else if (i == PuzzleState.getRingCount() - 1 && PuzzleState.getRingProgress(i) < PuzzleState.getRingLetterCount(i)) {
                    scrollToLevel(levelButton);
                }
            }
            i++;
        }
        return this;
    }

    public final void openMainMenu() {
        GameState.setScreen(new GameScene().buildScene(), true, true);
    }

    /**
     * Converts the button's left-top corner to stage coordinates. If that y exceeds the available
     * height, the scroll offset drops by the overshoot: y 1300 against 1200 subtracts 100.
     */
    public final void scrollToLevel(LevelButton levelButton) {
        Vector2 localCoordinates = levelButton.getParent().toStageLocal(levelButton.getLeft(), levelButton.getTop());
        if (localCoordinates.y > getAvailableHeight()) {
            ScrollPanel scrollPanel = this.levelList;
            scrollPanel.scrollTo(scrollPanel.getScrollOffset() - (localCoordinates.y - getAvailableHeight()));
        }
    }
}
