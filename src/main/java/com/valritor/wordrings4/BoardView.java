/*
 * Rebuilds the masked quote on every showBoard call and fits it into the fixed box that create
 * sets. The label shrinks when the wrapped lines are too tall.
 */
package com.valritor.wordrings4;

/**
 * Shows the quote of a "q" set. A word not found yet shows its revealed symbols and one "_" for
 * each hidden character.
 */
class BoardView extends SceneNode {
    TextLabel label = null;
    float fontScale = 0;

    public final BoardView create(float width, float height) {
        super.init();
        setSize(width, height, true, true);
        // About eight lines fit the height.
        fontScale = height * 0.12f / Fonts.defaultFont.getSpaceWidth();
        label = new TextLabel().init("", Fonts.defaultFont, fontScale, 2, false, false, width * 0.95f, 0.0f, "");
        label.setPosition(width * 0.5f, height * 0.5f);
        addChild(label);
        if (!Assets.nightMode) {
            label.setTintArray(Colors.gray);
        }
        return this;
    }

    /**
     * Each word is looked up in the quote after the place of the word before it.
     */
    public final void showBoard(WordSet set) {
        String text = set.group, lower = text.toLowerCase();
        int from = 0;
        for (int i = 0; i < Util.length(set.words); i++) {
            // Searching from the end of the previous match places repeated words in order. A word
            // that is not in the quote is skipped, and from stays where it was.
            int at = lower.indexOf(set.words[i].toLowerCase(), from);
            if (at < 0) {
                continue;
            }
            from = at + set.words[i].length();
            String word = set.found[i] == 1 ? Util.slice(text, at, from) : set.wordPrefix(i);
            // Padding keeps the replacement as long as the match, so later positions in text still
            // line up with lower. Example: in "To be or not", an unfound "be" with prefix "b"
            // gives "To b_ or not".
            while (word.length() < from - at) {
                word += "_";
            }
            text = Util.slice(text, 0, at) + word + Util.sliceFrom(text, from);
        }
        // Wrapped at full size, then shrunk if the lines overflow the height.
        label.resizeUniform(fontScale);
        label.setText(text, "");
        if (label.getHeight() > getHeight()) {
            // Example: a label 300 high in a box 240 high is scaled by 0.8.
            label.setUniformSize(getHeight() / label.getHeight(), true, true);
        }
    }
}
