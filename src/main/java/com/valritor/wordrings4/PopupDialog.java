/*
 * A TextPanel whose layout runs the base layout unchanged and returns itself typed as PopupDialog
 * for chaining.
 */
package com.valritor.wordrings4;

/**
 * The title scene's message box (store results).
 */
class PopupDialog extends TextPanel {

    @Override
    public final PopupDialog layout(float w, float h, String title, String body, Theme theme, float textSize) {
        super.layout(w, h, title, body, theme, textSize);
        return this;
    }
}
