/*
 * Shows a text with only its first characters visible and a dot for each hidden one, fitted to the
 * node's box.
 */
package com.valritor.wordrings4;

class TypewriterLabel extends SceneNode {
    //
    // текстовый лейбл
    TextLabel label = null;

    //
    // целевая высота текста, зависящая от высоты
    float maxWidth = 0.0f;

    //
    // full text
    String fullText = "";

    //
    // настройка
    public final TypewriterLabel setup(float width, float height) {
        super.init();
        setSize(width, height, true, true);

        label = new TextLabel().init("", Fonts.defaultFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
        // Target text height is 90% of the box height, e.g. 54 for 60.
        maxWidth = 0.9f * height;
        label.setUniformSize(maxWidth / label.getHeight(), true, true);
        label.setPosition(width * 0.5f, height * 0.53f);
        addChild(label);

        if (!Assets.nightMode) {
            label.setTintArray(Colors.gray);
        }

        return this;
    }

    //
    // установить полный текст
    public final void setText(String t, int nchars) {
        fullText = t;
        revealChars(nchars);
    }

    //
    // показать первые n символов, остальные точками
    public final void revealChars(int nchars) {
        // For "cat", nchars 1 gives "c", then "c . ."; nchars 0 gives ". . .", since no space
        // precedes the first dot.
        String s = Util.slice(fullText, 0, nchars);

        while (nchars < fullText.length()) {
            if (s.length() > 0) {
                s += " ";
            }
            s += ".";
            nchars++;
        }

        // Resetting to the target height first undoes an earlier shrink, so shorter text grows
        // back.
        label.setUniformSize(maxWidth / label.getHeight(), true, true);
        label.setText(s.trim(), "");

        if (label.getWidth() > getWidth()) {
            label.setUniformSize(getWidth() / label.getWidth(), true, true);
        }
    }
}
