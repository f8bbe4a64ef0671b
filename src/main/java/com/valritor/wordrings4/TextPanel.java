/*
 * Builds a text dialog on DialogPanel: layout sizes and places the OK button and then calls
 * setBody, setText refits the title and replaces the body, and isInteractive closes the dialog on
 * a tap on OK once the base dialog's own handling has declined the touch.
 */
package com.valritor.wordrings4;

/**
 * A dialog with a title, a wrapped text and an OK button; OK, the close button and back close it.
 */
class TextPanel extends DialogPanel {
    TextLabel bodyLabel = null;
    Button okButton = null;
    float textSize = 0;

    /**
     * textSize is the text's line height as a fraction of the dialog height.
     */
    public TextPanel layout(float w, float h, String title, String body, Theme theme, float textSize) {
        super.init(w, h, title, theme);
        // Must be set before setBody below, which reads it to size the text.
        this.textSize = textSize;
        okButton = new Button().init(LevelNames.okLabels[PuzzleState.languageIndex].toUpperCase(), Colors.orange2, null);
        // Scales the button so its height is 12% of the dialog's: a 50-high button in a 500-high
        // dialog gets factor 60 / 50 = 1.2.
        okButton.setUniformSize(h * 0.12f / okButton.getHeight(), true, true);
        okButton.setPosition(w * 0.5f, h * 0.85f);
        addChild(okButton);
        setBody(body);
        return this;
    }

    public final void setText(String title, String body) {
        titleLabel.setText(title, "");
        // The smaller of the two factors wins, so the title fits both 90% of the bar height and
        // 70% of its width; for a 400 × 100 bar and a 350 × 50 title, 1.8 and 0.8 give 0.8.
        titleLabel.setUniformSize(MathUtil.min(titleBar.getHeight() * 0.9f / titleLabel.getHeight(), titleBar.getWidth() * 0.7f / titleLabel.getWidth()), true, true);
        setBody(body);
    }

    /** The text sits between the title bar and the OK button, shrunk if it is too tall. */
    final void setBody(String body) {
        // Drops the previous body so repeated calls leave a single label.
        if (bodyLabel != null)
            removeChild(bodyLabel);
        bodyLabel = new TextLabel().init(body, Fonts.defaultFont, panelHeight * textSize / Fonts.defaultFont.getSpaceWidth(), 2, false, false, panelWidth * 0.9f, 0, "");
        float top = titleBar.getTop(), bottom = panelHeight * 0.77f;
        if (bodyLabel.getHeight() > bottom - top)
            bodyLabel.setUniformSize((bottom - top) / bodyLabel.getHeight(), true, true);
        bodyLabel.setPosition(panelWidth * 0.5f, (top + bottom) * 0.5f);
        bodyLabel.setTintArray(Colors.gray);
        addChild(bodyLabel);
    }

    @Override
    public boolean isInteractive() {
        if (super.isInteractive())
            return true;
        if (Input.touchHit(0) != 0 && okButton.containsPoint(Input.touchX(0), Input.touchY(0))) {
            close();
            return true;
        }
        return false;
    }
}
