package com.valritor.wordrings4;

/**
 * What a dialog tells the scene that owns it.
 */
interface Theme {
    /** A dialog opens (true) or closes (false). */
    default void setOverlayShown(boolean shown) {
    }

    /** A dialog reports a choice, or -1 when it was closed. */
    default void onDialogClosed(DialogPanel dialog, int index) {
    }
}
