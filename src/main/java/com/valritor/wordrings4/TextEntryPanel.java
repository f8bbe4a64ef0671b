/*
 * Single-line entry field: letters mirrors, in order, the pieces shown in textLabel. appendText
 * and removeLetter keep the two in sync, refit the label to the panel, and push the text to the
 * GameScreen's activeInput. maxLength starts at 0, so canAppend rejects every non-empty letter
 * until it is set.
 */
package com.valritor.wordrings4;

class TextEntryPanel extends SceneNode {
    StringList letters = new StringList().init();

    public final TextEntryPanel init(float w, float h) {
        super.init();
        setSize(w, h, true, true);
        SpriteActor bg = new SpriteActor().setTexture(Assets.loadImage("bg_tile_white.png", 1));
        // A strip as wide as the panel, 1 unit thick when the screen height is below 900 and 2
        // otherwise, set along the bottom edge with a (0, 0) origin.
        bg.setSize(GameContext.getHeight() < 900 ? (float) getWidth() : (float) getWidth(), GameContext.getHeight() < 900 ? 1 : 2, true, true);
        bg.setOrigin(0.f, 0.f);
        bg.setPosition(0, getHeight());
        addChild(bg);
        textLabel = new TextLabel().init("", GameBootstrap.labelFont, 1f, 1, false, false, 0f, 0f, "");
        textLabel.setUniformSize(getHeight() * (0.9f) / textLabel.getHeight(), true, true);
        textLabel.setPosition(getWidth() * (.5f), getHeight() * (.6f));
        addChild(textLabel);
        // In night mode the label and strip keep their default tint.
        if (!Assets.nightMode)
            textLabel.setTintArray(Colors.gray);
        if (!Assets.nightMode)
            bg.setTintFromArray(Colors.lightGray);
        return this;
    }

    public final boolean containsLetter(String letter) {
        return letters.contains(letter);
    }

    public final void appendText(String letter) {
        // The length check counts characters, so a multi-character letter counts in full.
        if (!canAppend(letter))
            return;

        textLabel.setText(textLabel.getText() + letter, "");
        letters.add(new JsonString().setValue(letter));
        // Takes the smaller of the height-fit and width-fit factors. For example, a 400x50 panel
        // and a 500x20 label give min(2.25, 0.8) = 0.8.
        textLabel.setUniformSize(MathUtil.min((getHeight() * (0.9f) / textLabel.getHeight()), getWidth() / textLabel.getWidth()), true, true);

        // Requires the panel to be on a GameScreen with an activeInput.
        GameScreen inputScreen = Util.cast(GameScreen.class, getScreen());
        inputScreen.activeInput.setInputText(textLabel.getText());
    }


    public final void removeLetter(String letter) {
        // Removes the last occurrence and rebuilds the text from the remaining letters. For
        // example, A, B, A minus A leaves "AB".
        int pos = letters.lastIndexOf(letter);
        if (pos < 0)
            return;
        letters.removeAt(pos);
        String textPrev = "";
        for (int i = 0; i < letters.size(); i++) {
            textPrev += letters.get(i).getValue();
        }
        this.textLabel.setText(textPrev, "");
        this.textLabel.setUniformSize(MathUtil.min((getHeight() * (0.9f) / this.textLabel.getHeight()), getWidth() / this.textLabel.getWidth()), true, true);

        GameScreen inputScreen = Util.cast(GameScreen.class, getScreen());
        inputScreen.activeInput.setInputText(this.textLabel.getText());
    }

    /**
     * Clears the letters and label without refitting the label or updating activeInput.
     */
    public final void clear() {
        this.letters.clear();
        this.textLabel.setText("", "");

    }

    public final boolean canAppend(String letter) {
        return this.textLabel.getText().length() + letter.length() <= maxLength;
    }

    TextLabel textLabel = null;
    int maxLength = 0;
}
