package com.valritor.wordrings4;

/**
 * Builds a panel of fixed size: a background tile stretched to the width and height, with a text
 * label scaled to fit inside it near the centre. An empty bgTint selects the theme colour.
 */
class LabelPanel extends SceneNode {

    int padding;

    LabelPanel() {

        padding = 0;
    }

    public final LabelPanel setup(float width, float height, String text, BitmapFont font, int[] textTint, int[] bgTint) {

        super.init();

        setSize(width, height,true,true);

        SpriteActor bg = new SpriteActor().setTexture(Assets.loadImage("bg_tile_white.png", 1));
        bg.setSize(width, height, true, true);
        bg.setPosition(width * 0.5f, height * 0.5f);

        if (Util.length(bgTint) == 0) {
            if (Assets.nightMode) {
                bg.setTintFromArray(Colors.teal);
            } else {
                bg.setTintFromArray(Colors.orange);
            }
        } else {
            bg.setTintFromArray(bgTint);
        }
        addChild(bg);

        TextLabel label = new TextLabel().init(text, font, 1.0f, 1, false, false, 0.0f, 0.0f, "");
        // The label must fit in 60% of the height and 90% of the width. For a 200×50 panel and a
        // 100×20 label the factors are 1.5 and 1.8, so 1.5 is used.
        label.setUniformSize(MathUtil.min(height * 0.6f / label.getHeight(), width * 0.9f / label.getWidth()), true, true);
        label.setPosition(width * 0.5f, height * 0.52f);
        label.setTintArray(textTint);
        addChild(label);

        return this;
    }
}
