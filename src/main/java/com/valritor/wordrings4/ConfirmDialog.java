/*
 * Lays out the rate dialog in layout and handles its taps in isInteractive, with every size and
 * position a fraction of the dialog's w and h. A tap on either choice plays a sound, closes the
 * dialog and passes the choice to Navigator.onDialogResult.
 */
package com.valritor.wordrings4;

/**
 * The rate offer: a message, a RATE button (result 0) and a "remind me later" link (result 1).
 */
class ConfirmDialog extends DialogPanel {
    Button rateButton = null;
    TextLabel remindLabel = null;

    public final ConfirmDialog layout(float w, float h, String title, Theme theme) {
        super.init(w, h, title, theme);
        int lang = PuzzleState.languageIndex;
        float fontSize = h * 0.075f / Fonts.defaultFont.getSpaceWidth();
        // The second half of the message is rateOpinions when the puzzle is revealed and
        // rateExtras otherwise, each picked by language.
        String text = LevelNames.rateMessages[lang] + (PuzzleState.isRevealed() ? LevelNames.rateOpinions : LevelNames.rateExtras)[lang];
        TextLabel message = new TextLabel().init(text, Fonts.defaultFont, fontSize, 2, false, false, w * 0.9f, 0, "");
        message.setPosition(w * 0.5f, h * 0.42f);
        message.setTintArray(Colors.gray);
        addChild(message);
        rateButton = new Button().init(LevelNames.rateLabels[lang], Colors.orange2, null);
        // Example: a button 32 high in a dialog 500 high is scaled by 60 / 32 = 1.875, so it fills
        // 12% of the height.
        rateButton.setUniformSize(h * 0.12f / rateButton.getHeight(), true, true);
        rateButton.setPosition(w * 0.5f, h * 0.73f);
        addChild(rateButton);
        remindLabel = new TextLabel().init(LevelNames.remindLabels[lang], Fonts.defaultFont, fontSize, 2, false, false, w * 0.9f, 0, "");
        remindLabel.setPosition(w * 0.5f, h * 0.9f);
        remindLabel.setTintArray(Colors.midGray);
        addChild(remindLabel);
        return this;
    }

    @Override
    public final boolean isInteractive() {
        if (super.isInteractive())
            return true;
        if (Input.touchHit(0) != 0) {
            // The button is tested before the link, so it wins where they overlap. Any other tap
            // gives -1 and leaves the dialog open.
            int choice = rateButton.containsPoint(Input.touchX(0), Input.touchY(0)) ? 0
                    : remindLabel.containsPoint(Input.touchX(0), Input.touchY(0)) ? 1 : -1;
            if (choice >= 0) {
                GameState.soundManager.playSound(0, -1, 1.0f);
                setOpen(false);
                Navigator.onDialogResult(this, choice);
                return true;
            }
        }
        return false;
    }
}
