/*
 * Shows a coin icon followed by a number, sized to a given height and tinted for the day or night
 * theme. init must run before setCount, because setCount writes to the label that init creates.
 * setCount also recomputes the width so the node spans the icon, the gap and the text.
 */
package com.valritor.wordrings4;

class CoinCounter extends SceneNode {

    int count;
    TextLabel countLabel;
    SpriteActor coinIcon;

    CoinCounter() {
        coinIcon = null;
        countLabel = null;
        count = 0;
    }

    public final CoinCounter init(float height) {
        super.init();

        // Width 1 is only a starting value; the setCount call at the end of init sets the real
        // width.
        setSize(1.0f, height, true, true);

        // coin
        coinIcon = new SpriteActor().setTexture(Assets.loadImage("coin.png", 1));

        float iconMaxHeight = 0.8f * height;
        // Example: a height of 50 allows a 40-unit icon, so an 80-high texture gets a scale of
        // 0.5.
        float iconScale = iconMaxHeight / coinIcon.getHeight();

        coinIcon.setUniformSize(iconScale, true, true);
        coinIcon.setOrigin(0.0f, 0.5f);
        coinIcon.setPosition(0.0f, height * 0.5f);

         if (Assets.nightMode) {
            coinIcon.setTintFromArray(Colors.white);
        } else {
            coinIcon.setTintFromArray(Colors.orange);
        }
        addChild(coinIcon);

        // coin count text label
        countLabel = new TextLabel().init("", Fonts.smallFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
        // Scales the text to the same height as the icon.
        countLabel.setUniformSize(iconMaxHeight / countLabel.getHeight(), true, true);
        countLabel.setOrigin(0.0f, 0.5f);
        // The text starts 2% of the icon width past the icon, matching the width sum in setCount.
        countLabel.setPosition(coinIcon.getWidth() * 1.02f, height * 0.56f);

         if (Assets.nightMode) {
            countLabel.setTintArray(Colors.white);
        } else {
            countLabel.setTintArray(Colors.orange2);
        }
        addChild(countLabel);

        setCount(0);

        return this;
    }

    public final void setCount(int n) {
        countLabel.setText(String.valueOf(n), "");
        count = n;

        setSize(coinIcon.getWidth() * 1.02f + countLabel.getWidth(), getHeight(), false, false);
    }

    public final int getCount()
    {
        return count;
    }
}
