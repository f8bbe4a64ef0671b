/*
 * Measures the label at scale 1, then centres both the plate and the label in a box padded around
 * the text.
 */
package com.valritor.wordrings4;

/**
 * A text on a tinted plate. Its natural size follows the text; callers rescale it.
 */
class Button extends Container {
    SpriteActor background = null;
    TextLabel label = null;

    public final Button init(String text, int[] tint, int[] textTint) {
        super.init();
        label = new TextLabel().init(text, Fonts.defaultFont, 1f, 1, false, false, 0f, 0f, "");
        // Example: a 100 by 20 label gives a 130 by 32 button.
        float w = label.getWidth() + label.getHeight() * 1.5f, h = label.getHeight() * 1.6f;
        setSize(w, h, false, false);
        background = new SpriteActor().setTexture(Assets.loadImage("bg_tile_white.png", 1));
        background.setSize(w, h, true, true);
        background.setPosition(w * .5f, h * .5f);
        background.setTintFromArray(tint);
        addChild(background);
        label.setPosition(w * .5f, h * .5f);
        label.setTintArray(textTint);
        addChild(label);
        return this;
    }
}
