package com.valritor.wordrings4;

/**
 * Round letter button. layout builds a background, a label and a ring. A tap toggles state between
 * 0 (unselected) and 1 (selected), keeping the GameScreen's active WordProvider in step by adding
 * or removing the letter. refresh derives every tint and the ring's visibility from state, flipped
 * and night mode. setState and setFlipped call it, so the visuals follow each change.
 */
class ToggleButton extends Container implements Interactive {
    /**
     * Shared by all buttons. A selected button takes the tint at this index when refreshed, and
     * advanceImage steps it on.
     */
    static int imageIndex = 0;
    SpriteActor background = null;
    TextLabel label = null;
    SpriteActor ring = null;
    String text = "";
    /**
     * 0 is unselected and 1 is selected. Any other value gets the unselected look and ignores
     * taps.
     */
    int state = 0;
    /**
     * While unselected, flipped shows the ring and a darker label. It has no effect while state is
     * 1.
     */
    boolean flipped = false;

    public static void advanceImage() {
        // The index wraps at the last palette entry. With 4 entries, 3 steps back to 0.
        imageIndex = MathUtils.wrap(imageIndex+1, 0, Util.length(Colors.currentPalette) -1);
    }

    @Override
    public final boolean isInteractive() {
        if (Input.touchHit(0) == 0) {
            return false;
        }
        GameScreen gsl = Util.cast(GameScreen.class, getScreen());
        WordProvider provider = gsl.activeInput;
        if (!containsPoint(Input.touchX(0), Input.touchY(0))) {
            return false;
        }
        int i = this.state;
        // A tap selects only if the provider accepts the letter, and deselects only if the
        // provider still holds it, so the state and the provider change together.
        if (i == 0) {
            if (provider.canAddLetter(this.text)) {
                setState(1);
                GameState.soundManager.playSound(0, -1, 1.0f);
                provider.addLetter(this.text);
            }
        } else if (i == 1 && provider.containsLetter(this.text)) {
            setState(0);
            GameState.soundManager.playSound(0, -1, 1.0f);
            provider.removeLetter(this.text);
        }
        // Any tap inside the button returns true and refreshes, even when the provider refused the
        // change.
        refresh();
        return true;
    }

    public final ToggleButton layout(float size) {
        super.init();
        setSize(size, size, true, true);
        this.background = new SpriteActor().setTexture(Assets.loadImage("button_round_filled.png", 1));
        this.background.setSize(getWidth(), getHeight(), true, true);
        this.background.setPosition(getWidth() * 0.5f, getHeight() * 0.5f);
        addChild(this.background);
        final float SCALE = 1.0f;
        // A wide two-letter sample (Cyrillic for language 2) sets the label's scale to the button
        // width. setText("") later clears the sample text.
        this.label = new TextLabel().init(PuzzleState.languageIndex == 2 ? "шш" : "ww", GameBootstrap.labelFont, SCALE, 1, false, false, 0.0f, 0.0f, "");
        this.label.setUniformSize(getWidth() / this.label.getWidth(), true, true);
        this.label.setPosition(getWidth() * 0.5f, getHeight() * 0.5f);
        addChild(this.label);
        this.ring = new SpriteActor().setTexture(Assets.loadImage("ring_small.png", 1));
        this.ring.setSize(getWidth(), getHeight(), true, true);
        this.ring.setPosition(getWidth() * 0.5f, getHeight() * 0.5f);
        addChild(this.ring);
        // The ring starts hidden; refresh shows it only for flipped, unselected buttons.
        this.ring.setEnabled(false);
        if (Assets.nightMode) {
            this.ring.setTintFromArray(Colors.orange2);
        } else {
            this.ring.setTintFromArray(Colors.dark);
        }
        setText("");
        refresh();
        return this;
    }

    public final void animateIn() {
        setUniformSize(0.25f, true, true);
        SlideAction movement = new SlideAction().configure(4.0f, (int) RandomUtil.nextFloatInRange(400.0f, 700.0f), null, 23);
        addAction(movement);
    }

    public final void setFlipped(boolean isFlipped) {
        this.flipped = isFlipped;
        refresh();
    }

    public final void setText(String new_text) {
        this.text = new_text;
        this.label.setText(this.text, "");
    }

    public final void setState(int value) {
        this.state = value;
        refresh();
    }

    /**
     * If the state differs and this button's letter is in gridWords, the button takes the given
     * state and the found entry is removed. Buttons with the same letter therefore each claim a
     * separate entry: [A, A] with two A buttons ends empty.
     */
    public final StringList findAndSetState(final StringList gridWords, int state) {
        if (this.state == state) return gridWords;
        int found = gridWords.indexOf(this.text);
        if (found >= 0) {
            setState(state);
            gridWords.removeAt(found);
        }
        return gridWords;
    }

    /**
     * Swaps text, flipped, state and enabled flag. flipped is assigned before setState so that the
     * refresh inside setState draws with the new flag.
     */
    public final void swapWith(ToggleButton other) {
        String tmpText = this.text;
        int tmpState = this.state;
        boolean tmpFlipped = this.flipped;
        boolean tmpEnabled = isEnabled();

        setText(other.text);
        this.flipped = other.flipped;
        setState(other.state);
        setEnabled(other.isEnabled());

        other.setText(tmpText);
        other.flipped = tmpFlipped;
        other.setState(tmpState);
        other.setEnabled(tmpEnabled);
    }

    public final void refresh() {
        // Selected: the background takes the palette tint, the label's tint is cleared and the
        // ring is hidden. Otherwise the background is untinted at night or pale gray by day, and
        // the ring and label depend on flipped.
        if (this.state == 1) {
            // Wrapping keeps the shared index inside the palette before indexing.
            imageIndex = MathUtils.wrap(imageIndex, 0, Util.length(Colors.currentPalette) - 1);
            this.background.setTintFromArray(Colors.currentPalette[imageIndex]);
            // background and ring are used without checks, so refresh, setState and setFlipped
            // work only after layout.
            if (this.label != null) {
                this.label.clearTint();
            }
            this.ring.setEnabled(false);
            return;
        }
        if (Assets.nightMode) {
            this.background.clearTint();
        } else {
            this.background.setTintFromArray(Colors.paleGray);
        }
        if (this.flipped) {
            this.ring.setEnabled(true);
            if (Assets.nightMode) {
                if (this.label != null) {
                    this.label.setTintArray(Colors.midGray);
                }
            } else {
                if (this.label != null) {
                    this.label.setTintArray(Colors.dark);
                }
            }
            return;
        }
        this.ring.setEnabled(false);
        if (this.label != null) {
            this.label.setTintArray(Colors.gray);
        }
    }
}
