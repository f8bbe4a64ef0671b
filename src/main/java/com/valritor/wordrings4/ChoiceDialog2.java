/*
 * Builds a two-choice dialog on top of DialogPanel: a grey message, an orange install button and a
 * grey remind label below it, then turns a touch on either into a result for Navigator.
 * layoutButtons must run before isInteractive, which reads both controls. The base panel gets
 * first claim on input; a hit on the button reports 0 and a hit on the label reports 1, each after
 * a click sound and closing the dialog.
 */
package com.valritor.wordrings4;

class ChoiceDialog2 extends DialogPanel {

    Button firstButton = null;
    TextLabel secondButton = null;

    /**
     * All vertical positions are fractions of the dialog height. The choice labels are read at
     * PuzzleState.languageIndex, so both label arrays must have an entry for every language index.
     */
    public final ChoiceDialog2 layoutButtons(float width, float temp, String title, String

            text, Theme theme) {
        final float padding = 0.075f;
        final float firstY = 0.73f;
        final float textY = 0.42f;

        final float secondY = 0.9f;

        super.init(width, temp, title, theme);
        // The font scale makes one space width equal 7.5% of the dialog height; with a height of
        // 800 and a space width of 30, the scale is 2.
        final float fontSize = (temp * padding) / Fonts.defaultFont.getSpaceWidth();

        TextLabel sublabel = new TextLabel().init(text, Fonts.defaultFont, fontSize, 2, false, false, width * 0.9f, 0, "");
        sublabel.setPosition(width * 0.5f, temp * textY);
        sublabel.setTintArray(Colors.gray);
        addChild(sublabel);

        firstButton = Assets.nightMode ?
                new Button().init(LevelNames.installLabels[PuzzleState.languageIndex], Colors.orange2, null)
                :
                new Button().init(LevelNames.installLabels[PuzzleState.languageIndex], Colors.orange2, null);

        // Scales the button uniformly so its height becomes 12% of the dialog height.
        firstButton.setUniformSize((temp * 0.12f) / firstButton.getHeight(), true, true);
        firstButton.setPosition(width * 0.5f, temp * firstY);
        addChild(firstButton);

        secondButton = new TextLabel().init(LevelNames.remindLabels[PuzzleState.languageIndex], Fonts.defaultFont, fontSize, 2, false, false, width * 0.9f, 0, "");
        secondButton.setPosition(width * 0.5f, temp * secondY);
        secondButton.setTintArray(Colors.midGray);
        addChild(secondButton);

        return this;
    }

    @Override
    public final boolean isInteractive() {
        if (super.isInteractive())
            return true;

        // Only the first touch is checked, and the button wins when both areas contain the point.
        if (Input.touchHit(0) != 0)
        {
            if (firstButton.containsPoint(Input.touchX(0), Input.touchY(0)))
            {
                GameState.soundManager.playSound(0, -1, 1.0f);
                setOpen(false);
                Navigator.onDialogResult(this, 0);
                return true;
            }
            else if (secondButton.containsPoint(Input.touchX(0), Input.touchY(0)))
            {
                GameState.soundManager.playSound(0, -1, 1.0f);
                setOpen(false);
                Navigator.onDialogResult(this, 1);
                return true;
            }
        }
        return false;
    }
}
