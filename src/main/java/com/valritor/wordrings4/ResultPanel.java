package com.valritor.wordrings4;

/**
 * Status bar for a level. layout builds a title, a detail line, a square back-arrow area on the
 * left and a coin counter on the right. showStatus fills them for a level and stores its
 * ring-letter total. showScore later rewrites only the detail line against that stored total. A
 * tap inside the arrow area plays a sound and asks the owning GameScreen to show the main menu.
 */
class ResultPanel extends Container  implements Interactive {
    TextLabel titleLabel = null;
    TextLabel detailLabel = null;
    Container arrowPanel = null;
    CoinCounter coinCounter = null;
    /**
     * This is the total from getRingLetterCount, set by showStatus. showScore reuses it, so
     * showStatus must run first or the total reads 0.
     */
    int score = 0 ;

    @Override
    public final boolean isInteractive() {
        // The method returns false in every case, including after a handled tap on the arrow.
        if (Input.touchHit(0) != 0) {

            if (arrowPanel.containsPoint(Input.touchX(0), Input.touchY(0))) {
                GameState.soundManager.playSound(0, -1, 1.0f);
                // The result is used without a null check, so the panel must be attached to a
                // GameScreen when tapped.
                GameScreen screen = Util.cast(GameScreen.class, getScreen());
                screen.showMainMenu(true);
            }
        }
        return false;
    }

    public final ResultPanel layout(float w, float h) {
        super.init();
        setSize(w, h, true, true);

        titleLabel = new TextLabel().init("", Fonts.smallFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
        // The title is scaled to 60% of the panel height and the detail to 45%. With h = 100 and a
        // 25-tall title, the factor is 60 / 25 = 2.4.
        titleLabel.setUniformSize(h * 0.6f / (float) titleLabel.getHeight(), true, true);
        titleLabel.setOrigin(0.5f, 0.0f);
        titleLabel.setPosition(w * 0.5f, 0.03f * h);
        if (Assets.nightMode) {
            titleLabel.setTintArray(Colors.white);
        } else {
            titleLabel.setTintArray(Colors.darkGray);
        }
        addChild(titleLabel);

        detailLabel = new TextLabel().init("", Fonts.defaultFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
        detailLabel.setUniformSize(h * 0.45f / (float) detailLabel.getHeight(), true, true);
        detailLabel.setOrigin(0.5f, 0.0f);
        // The detail's y depends on the title's top and height, so the title must be sized and
        // placed first. A title top of 60 and a height of 60 give y = 48.
        detailLabel.setPosition(w * 0.5f, titleLabel.getTop() - titleLabel.getHeight() * 0.2f);
        if (Assets.nightMode) {
            detailLabel.setTintArray(Colors.white);
        } else {
            detailLabel.setTintArray(Colors.lightGray);
        }
        addChild(detailLabel);

        arrowPanel = new Container().init();
        // The hit area is an h × h square at the panel's origin. A tap anywhere inside it opens
        // the menu, not only a tap on the arrow image.
        arrowPanel.setSize(h, h, true, true);
        arrowPanel.setOrigin(0.0f, 0.0f);
        addChild(arrowPanel);

        SpriteActor arrow_button = new SpriteActor().setTexture(Assets.loadImage("arrow_left.png", 1));
        arrow_button.setUniformSize(arrowPanel.getHeight() * 0.75f / arrow_button.getHeight(), true, true);
        arrow_button.setPosition(arrowPanel.getWidth() * 0.5f, arrowPanel.getHeight() * 0.5f);
        if (Assets.nightMode) {
            arrow_button.setTintFromArray(Colors.white);
        } else {
            arrow_button.setTintFromArray(Colors.darkGray);
        }
        arrowPanel.addChild(arrow_button);

        // The counter is anchored at its right-middle point, so its right edge stays at 98% of the
        // width whatever its own width.
        coinCounter = new CoinCounter().init(h * 0.7f);
        coinCounter.setOrigin(1.0f, 0.5f);
        coinCounter.setPosition(w * 0.98f, h * 0.45f);
        coinCounter.setCount(PuzzleState.getCoins());
        addChild(coinCounter);

        return this;
    }

    public final void showStatus(int level_index, int level_count) {
        // level_index is zero-based, so index 0 is shown as 1.
        titleLabel.setText(LevelNames.levelLabels[PuzzleState.languageIndex] + " "+ String.valueOf (level_index + 1), "");

        score = PuzzleState.getRingLetterCount(level_index);

        // The text reads solved label, level_count, of label, score. With level_count 3 and score
        // 12 it shows "<solved> 3 <of> 12".
        detailLabel.setText(LevelNames.solvedLabels[PuzzleState.languageIndex] + " " + String.valueOf(level_count) + " " + LevelNames.ofLabels[PuzzleState.languageIndex] + " " + String.valueOf(score), "");

        coinCounter.setCount(PuzzleState.getCoins());
    }

    /**
     * Only the detail label changes; the title and the coin counter keep the values showStatus
     * set.
     */
    public final void showScore(int added) {
        detailLabel.setText(LevelNames.solvedLabels[PuzzleState.languageIndex] + " " + String.valueOf(added) + " " + LevelNames.ofLabels[PuzzleState.languageIndex] + " " + String.valueOf(score), "");
    }
}
