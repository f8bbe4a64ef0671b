package com.valritor.wordrings4;

/**
 * What a dialog tells the scene that owns it. Two callbacks, each known under several names:
 * a scene overrides one name of each, and the dialogs call the others.
 */
interface Theme {
    /** A dialog opens (true) or closes (false). */
    default void setOverlayShown(boolean shown) {
    }

    default void setSound(boolean shown) {
    }

    default void notifyState(boolean shown) {
        setOverlayShown(shown);
        setSound(shown);
    }

    /** A dialog reports a choice, or -1 when it was closed. */
    default void onButtonTap(DialogPanel dialog, int index) {
    }

    default void onDialogClosed(DialogPanel dialog, int index) {
        onButtonTap(dialog, index);
    }

    default void onChoice(DialogPanel dialog, int index) {
        onDialogClosed(dialog, index);
    }
}
