/*
 * Builds a tinted round button texture with a text label on top.
 */
package com.valritor.wordrings4;

//
// round filled button with a text label
class RoundButton2 extends SpriteActor {
    //
    // text label
    TextLabel label = null;

    public final RoundButton2 setup(String text, int[] labelTint, int[] buttonTint) {
        super.setTexture(Assets.loadImage("button_round_filled.png", 1));
        setTintFromArray(buttonTint);

        label = new TextLabel().init(text, GameBootstrap.labelFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
        // Scaling by button height over label height makes the label as tall as the button; 0.47
        // places it just off the vertical middle.
        label.setUniformSize(getHeight() / label.getHeight(), true, true);
        label.setPosition(getWidth() * 0.5f, getHeight() * 0.47f);
        label.setTintArray(labelTint);
        addChild(label);

        return this;
    }
}
