/*
 * Two-choice dialog. layout builds a message label and two stacked buttons sized from the panel
 * height. isInteractive closes the dialog and reports a tapped button's index to the listener.
 * Index 0 is the reset button and index 1 the cancel button.
 */
package com.valritor.wordrings4;

class ChoiceDialog extends DialogPanel {

    /**
     * The array index is the choice number passed to onDialogClosed. layout fills both slots, so
     * isInteractive must not run before layout.
     */
    Button[] choices = new Button[2] ;

    @Override
    public final boolean isInteractive() {
        // If the base panel already handles the input, the buttons are not checked.
        if (super.isInteractive()) {
            return true;
        }

        if (Input.touchHit(0) == 0) {
            return false;
        }

        for (int i = 0; i < Util.length(choices); ++i) {
            if (choices[i].containsPoint(Input.touchX(0), Input.touchY(0))) {
                GameState.soundManager.playSound(0, -1, 1.0f);
                setOpen(false);

                // The listener is called after setOpen(false), so it sees the dialog already
                // closed.
                listener.onDialogClosed(this, i);
                return true;
            }
        }
        return false;
    }

    public final ChoiceDialog layout(float w, float h, final String name, final Theme theme) {
        super.init(w, h, name, theme);

        // 1. text label
        float top_scale = 0.1f * h / Fonts.defaultFont.getSpaceWidth();
        TextLabel label = new TextLabel().init(
                LevelNames.resetMessages[PuzzleState.languageIndex],
                Fonts.defaultFont,
                top_scale,
                2,
                false,
                false,
                w * 0.9f, 0.0f, "");
        // The label and both buttons share this x, which centres them horizontally in the panel.
        final float mid_label_x = w * 0.5f;
        label.setPosition(mid_label_x, 0.35f * h);
        label.setTintArray(Colors.gray);
        addChild(label);

        // 2. buttons
        if (Assets.nightMode) {
            choices[0] = new Button().init(LevelNames.resetLabels[PuzzleState.languageIndex].toUpperCase(), Colors.midGray, null);
            choices[1] = new Button().init(LevelNames.cancelLabels[PuzzleState.languageIndex].toUpperCase(), Colors.gray, null);
        } else {
            choices[0] = new Button().init(LevelNames.resetLabels[PuzzleState.languageIndex].toUpperCase(), Colors.dark, null);
            choices[1] = new Button().init(LevelNames.cancelLabels[PuzzleState.languageIndex].toUpperCase(), Colors.midGray, null);
        }
        // Each button is scaled uniformly so its height becomes 12% of h. With h = 500 and a
        // 30-tall button, the factor is 60 / 30 = 2.
        final float buttonHeight = 0.12f * h;
        Container first = choices[0];
        first.setUniformSize(buttonHeight / first.getHeight(), true, true);
        choices[0].setPosition(mid_label_x, 0.65f * h);
        addChild(choices[0]);
        Container second = choices[1];
        second.setUniformSize(buttonHeight / second.getHeight(), true, true);
        // The label, reset and cancel sit at y = 0.35h, 0.65h and 0.82h, in that order.
        choices[1].setPosition(mid_label_x, h * 0.82f);
        addChild(choices[1]);

        return this;
    }

}
