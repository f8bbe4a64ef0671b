/*
 * Level-list tile. layout builds a tinted background, a title, a dimmer subtitle, a coin icon and
 * a count label, each sized as a fraction of the tile height. updateCount chooses the count text
 * and fits it to the tile. A static counter shared by all tiles steps background tints through the
 * current palette, so tiles get consecutive colours in creation order.
 */
package com.valritor.wordrings4;

class PuzzleTile extends Container {
    /**
     * This counter is shared by every tile and is not reset here, so a tile's colour depends on
     * how many tiles were built before it.
     */
    static int tileCounter = 0;
    TextLabel subtitleLabel = null;
    TextLabel titleLabel = null;
    TextLabel countLabel = null;
    SpriteActor coinIcon = null;
    int level = 0;
    boolean visible = true;

    public final PuzzleTile layout(int index, float width, float height, String levelTitle, String title, int coinCount, boolean solved, String unlockText) {
        float f;
        super.init();
        setSize(width, height, true, true);
        this.level = index;
        SpriteActor background = new SpriteActor().setTexture(Assets.loadImage("bg_tile_white.png", 1));
        background.setSize(width, height, true, true);
        background.setPosition(width * 0.5f, height * 0.5f);
        addChild(background);
        // Wrapping before indexing keeps the index inside the palette even if the counter is out
        // of range.
        tileCounter = MathUtils.wrap(tileCounter, 0, Util.length(Colors.currentPalette) - 1);
        background.setTintFromArray(Colors.currentPalette[tileCounter]);
        // The counter wraps past the last tint; with 4 tints, the fifth tile reuses index 0.
        tileCounter = MathUtils.wrap(tileCounter + 1, 0, Util.length(Colors.currentPalette) - 1);
        // Language indexes 1 and 2 get a slightly smaller title: 45% of the height instead of 47%.
        if (PuzzleState.languageIndex == 2 || PuzzleState.languageIndex == 1) {
            f = 0.45f;
        } else {
            f = 0.47f;
        }
        this.titleLabel = new TextLabel().init(levelTitle, Fonts.smallFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
        // The uniform scale makes the title f times the tile height. With height 100, f = 0.47 and
        // a 20-tall label, the factor is 2.35.
        this.titleLabel.setUniformSize((f * height) / this.titleLabel.getHeight(), true, true);
        this.titleLabel.setOrigin(0.0f, 1.0f);
        this.titleLabel.setPosition(0.04f * width, height * 0.62f);
        addChild(this.titleLabel);
        this.subtitleLabel = new TextLabel().init(title, Fonts.defaultFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
        this.subtitleLabel.setUniformSize((0.36f * height) / this.subtitleLabel.getHeight(), true, true);
        this.subtitleLabel.setOrigin(0.0f, 0.5f);
        this.subtitleLabel.setPosition(0.05f * width, 0.7f * height);
        this.subtitleLabel.setAlpha(0.75f, true);
        addChild(this.subtitleLabel);
        // The coin's x is 95% of the width minus 0.28 of the height. With width 600 and height
        // 100, x = 570 − 28 = 542.
        float coinX = (width * 0.95f) - (0.28f * height);
        SpriteActor coinSprite = new SpriteActor().setTexture(Assets.loadImage("coin.png", 1));
        this.coinIcon = coinSprite;
        this.coinIcon.setUniformSize((0.47f * height) / this.coinIcon.getHeight(), true, true);
        this.coinIcon.setOrigin(0.5f, 1.0f);
        this.coinIcon.setPosition(coinX, 0.57f * height);
        addChild(this.coinIcon);
        // The single-space text gives the label a measurable height before updateCount sets the
        // real text.
        this.countLabel = new TextLabel().init(" ", Fonts.defaultFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
        this.countLabel.setUniformSize((this.subtitleLabel.getHeight() * 0.85f) / this.countLabel.getHeight(), true, true);
        this.countLabel.setOrigin(0.5f, 0.5f);
        this.countLabel.setPosition(coinX, 0.73f * height);
        // This must come after subtitleLabel is built, because updateCount scales the count label
        // against the subtitle's height.
        updateCount(coinCount, solved, unlockText);
        addChild(this.countLabel);
        return this;
    }

    /**
     * A non-empty message always wins. Otherwise the text is the free label when count ≤ 0, or the
     * count itself. It becomes the get label when hideCounter is false and count exceeds the
     * player's coins. For example, count 50 with 30 coins and hideCounter false shows the get
     * label.
     */
    public final void updateCount(int count, boolean hideCounter, String message) {
        String text = "";
        if (message.length() > 0) {
            text = message;
        } else {
            text = LevelNames.freeLabels[PuzzleState.languageIndex];
            if (count > 0) {
                text = String.valueOf(count);
                if (!hideCounter && count > PuzzleState.getCoins()) {
                    text = LevelNames.getLabels[PuzzleState.languageIndex];
                }
            }
        }
        this.countLabel.setText(text, "");
        this.countLabel.setUniformSize((this.subtitleLabel.getHeight() * 0.85f) / this.countLabel.getHeight(), true, true);
        // If the label runs past the tile's width, it is rescaled by 2 × (tile width − x) / label
        // width. For example, x = 550, label width 120 and tile width 600 give 100 / 120 ≈ 0.83.
        if (this.countLabel.getRight() > getWidth()) {
            this.countLabel.setUniformSize(((getWidth() - this.countLabel.getX()) / this.countLabel.getWidth()) * 2.0f, true, true);
        }
    }
}
